/*
 * Handles word lookup and pronunciation for a dubbing snippet. explain asks the book model to
 * translate a word, parses the returned JSON into a Youdao Translate object and, if a view is
 * attached, pauses playback and shows the result. clearSelect later resumes playback. addBook
 * stores a word through the same model, and playPhonetic plays a speech URL in a new MediaPlayer.
 * iBookData stays null until initDataModel runs, so explain and addBook depend on that call having
 * happened first.
 */
package com.tordezo.weef.ui.dub;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.TranslateBean;
import com.tordezo.weef.bean.TranslateServerBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IBookData;
import com.tordezo.weef.model.impl.BookModel;
import com.youdao.sdk.ydtranslate.Translate;

import java.io.IOException;

public class DubSnippetPresenter extends BasePresenter<IDubSnippetView> implements IDubSnippetPresenter {

    /**
     * Source of translations and vocabulary inserts; assigned only in initDataModel.
     */
    private IBookData iBookData;

    public DubSnippetPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void initDataModel() {
        iBookData = new BookModel();
    }

    @Override
    public void record() {

    }

    @Override
    public void play() {
        // Nothing is played here; the request is only forwarded to the view's preview.
        if (getView() != null)
            getView().showPreview();
    }

    @Override
    public void explain(String Word) {

        iBookData.translateWord(Word, new IDataCallBack<TranslateBean>() {


            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(TranslateBean data) {
                // A null or empty translation ends the callback without telling the view anything.
                if (!TextUtils.isEmpty(data.getTranslation())) {
                    TranslateServerBean bean = GsonHelper.toObject(data.getTranslation(), TranslateServerBean.class);
                    Translate translate = new Translate();
                    translate.setQuery(bean.getQuery());
                    // Without a basic section, the Translate carries only the query, with no
                    // phonetics, explanations or speech URL. Missing phonetics become empty
                    // strings, so the view never gets null for them.
                    if (bean.getBasic() != null) {
                        translate.setUkPhonetic(bean.getBasic().getUkphonetic() != null ? bean.getBasic().getUkphonetic() : "");
                        translate.setUsPhonetic(bean.getBasic().getUsphonetic() != null ? bean.getBasic().getUsphonetic() : "");
                        translate.setExplains(bean.getBasic().getExplains());
                        translate.setUSSpeakUrl(bean.getBasic().getUsspeech());
                    }
                    // Playback is paused before the card appears; clearSelect calls goOn to resume
                    // it. The isJoin flag is passed through as the view's authentication argument.
                    if (getView() != null) {
                        getView().pause();
                        getView().showTranslate(translate, data.isJoin());
                    }
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void addBook(String query, String phonetic, String usPhonetic, String explains) {
        // The second argument is what the interface calls ukPhonetic. Only success has an effect,
        // a toast; errors are ignored.
        iBookData.addVocabulary(query, phonetic, usPhonetic, explains, new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess() {
                ToastUtil.show("添加成功！");
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void playPhonetic(String url) {
        Log.i("dub", "playPhonetic: ");
        // A new player is created on every call. prepare() blocks until the source is ready. An
        // IOException releases the player and shows the user a message.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.prepare();
            // Releasing in the completion callback frees each player once its clip has played
            // through.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            ToastUtil.show("播放失败！");
        }
    }

    @Override
    public void clearSelect() {
        if (getView() != null) {
            // Resumes what explain paused, then drops the highlighted word.
            getView().goOn();
            getView().clearSelect();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
