/*
 * Shows one subtitle line of a dubbing session inside a DubActivity and lets the user record,
 * score, replay and preview their voice for it. Arguments supply a VoiceDubItem and a scoring
 * scope, and each time the page becomes visible the shared video, driven through the activity's
 * DubPresenter, seeks to the line's start for its length. The record button starts recording, and
 * a delayed RecordRunnable ends it after that length, sends the pure-voice PCM to the presenter's
 * scoring engine and writes the composed file. The score comes back through a callback and is
 * cached, and showGrade uses login and stored VIP info to show either the score or a VIP prompt.
 */
package com.tordezo.weef.ui.dub;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.persistence.SPUtil;
import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.baselib.util.DateUtils;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.bean.GradeResultBean;
import com.tordezo.weef.bean.VipInfoBean;
import com.tordezo.weef.bean.VoiceDubItem;
import com.tordezo.weef.event.VipMessageEvent;
import com.tordezo.weef.listener.OnWordClickListener;
import com.tordezo.weef.ui.dialog.DubGuideDialogFragment;
import com.tordezo.weef.ui.dialog.TranslateDialogFragment;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.utils.AnimUtil;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.utils.SetScoreUtil;
import com.tordezo.weef.utils.audio.AudioParam;
import com.tordezo.weef.utils.audio.AudioPlayer;
import com.tordezo.weef.utils.audio.AudioRecorder;
import com.tordezo.weef.view.SelectableTextView;
import com.tordezo.weef.view.WaveformView;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.youdao.sdk.ydtranslate.Translate;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-line page of the dubbing screen; it uses the host activity's DubPresenter for video and
 * scoring and its own DubSnippetPresenter for word explanations.
 */
public class DubSnippetFragment extends BaseFragment<IDubSnippetView, DubSnippetPresenter> implements IDubSnippetView {
    private static final String TAG = "DubSnippetFragment";
    @BindView(R.id.ibn_play)
    ImageButton ibnPlay;
    @BindView(R.id.ibn_record)
    ImageButton ibnRecord;
    private DubPresenter dubPresenter;
    private VoiceDubItem dubItem;
    /**
     * Created anew for every recording in startRecord; onPause and RecordRunnable stop it.
     */
    private AudioRecorder audioRecorder;
    private Handler handler;
    /**
     * Posted on handler with a delay of duration in startRecord, so it ends the recording exactly
     * one subtitle length later; onPause removes it.
     */
    private RecordRunnable recordRunnable;
    /**
     * Subtitle length in milliseconds (to minus from), used as the recording delay, the progress
     * maximum and the video play length.
     */
    private long duration;
    @BindView(R.id.stv_words)
    SelectableTextView stvWords;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.voiceView)
    WaveformView voiceView;
    @BindView(R.id.tv_chinese)
    TextView tvChinese;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private AudioPlayer mAudioPlayer;
    @BindView(R.id.ibn_preview)
    ImageButton ibnPreview;
    @BindView(R.id.constraint_content)
    ConstraintLayout constraintContent;
    @BindView(R.id.iv_vipTip)
    ImageView ivVipTip;
    private int vipScope;//vip评分权限

    /**
     * Packs the item and flags into the arguments Bundle, which createInit reads back, so the
     * values survive the fragment being recreated.
     */
    public static DubSnippetFragment newInstance(VoiceDubItem dubItem, boolean isLast, int vipScope) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", dubItem);
        bundle.putBoolean("isLast", isLast);
        bundle.putInt("vipScope", vipScope);
        DubSnippetFragment snippetFragment = new DubSnippetFragment();
        snippetFragment.setArguments(bundle);
        return snippetFragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_snippet;
    }

    @Override
    public void requestData() {

    }

    /**
     * Runs whenever the pager changes this page's visibility. dubItem stays null until createInit
     * has run, so the guard skips the seek for calls made before that.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint: " + isVisibleToUser);
        if (getUserVisibleHint()) {
            if (dubItem != null) {
                long duration = dubItem.getSrtBean().getTo() - dubItem.getSrtBean().getFrom();
                dubPresenter.setVideoSilence(false);
                dubPresenter.setVideoSeekTo((int) dubItem.getSrtBean().getFrom(), (int) duration, true);
            }
        }
        // Leaving the page stops a running playback and restores the buttons that playPcm dimmed
        // to 0.3 alpha; otherwise they would stay disabled when the user comes back.
        if (!isVisibleToUser) {
            // 2: player is currently playing
            if (mAudioPlayer != null && mAudioPlayer.getmPlayState() == 2) {
                mAudioPlayer.stop();
                // Rewinds the player so the next playPcm starts from the first byte.
                mAudioPlayer.setmPlayOffset(0);
                ibnPlay.setEnabled(true);
                ibnPlay.setAlpha(1f);
                ibnRecord.setEnabled(true);
                ibnRecord.setAlpha(1f);
            }
        }
    }

    @Override
    public void createInit() {
        // With no arguments, dubItem stays null and duration stays 0, and the later code that
        // reads dubItem assumes it is set.
        if (getArguments() != null) {
            dubItem = getArguments().getParcelable("item");
            vipScope = getArguments().getInt("vipScope");
            duration = dubItem.getSrtBean().getTo() - dubItem.getSrtBean().getFrom();
        }
        handler = new Handler();
        recordRunnable = new RecordRunnable();
        // The cast requires the host to be a DubActivity; video, scroll and scoring calls all go
        // through this presenter.
        dubPresenter = ((DubActivity) getActivity()).getPresenter();

        // The handler passed in only calls the base handleMessage, so messages from the player
        // trigger no action here.
        mAudioPlayer = AudioPlayer.getInstance(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new DubSnippetPresenter(getActivity());
    }

    /**
     * Fills the page from dubItem and brings back the finished or unfinished state, so a recorded
     * line keeps its score when the page is rebuilt.
     */
    @Override
    public void initView(View view) {
        // This repeats the seek from setUserVisibleHint because that call may happen before the
        // views and the item exist.
        if (getUserVisibleHint()) {
            long duration = dubItem.getSrtBean().getTo() - dubItem.getSrtBean().getFrom();
            dubPresenter.setVideoSilence(false);
            dubPresenter.setVideoSeekTo((int) dubItem.getSrtBean().getFrom(), (int) duration, true);
        }

        stvWords.setText(dubItem.getSrtBean().getEnglishText());
        stvWords.setOnWordClickListener(new OnWordClickListener() {
            @Override
            protected void onNoDoubleClick(String word) {
                MobclickAgent.onEvent(getActivity(), "show_wordLayer_dubPage");
                presenter.explain(word);
            }
        });
        tvChinese.setText(dubItem.getSrtBean().getChineseText());
        // Shows the length in seconds; for example, 2500 ms becomes "2.5s".
        tvTime.setText((duration / 1000f) + "s");
        // The progress range is in milliseconds, which matches the 10 ms steps that showCountDown
        // adds.
        progress.setMax((int) duration);
        if (dubItem.isCompleted()) {
            ibnPlay.setSelected(true);
            ibnPlay.setEnabled(true);
            ibnRecord.setSelected(false);
            progress.setProgress((int) duration);
            // The numeric score background is shown only when vipScope is 1; any other value shows
            // the VIP placeholder instead.
            if (vipScope == 1) {
                SetScoreUtil.setDubScoreStarBg(dubItem.getOverall(), tvGrade);
            } else {
                tvGrade.setBackgroundResource(R.drawable.vip_dub_score);
            }

        } else {
            // An unfinished line with no score gets a blank grade, and the play button stays
            // disabled until a recording exists.
            if (dubItem.getOverall() == 0) {
                tvGrade.setText("");
                tvGrade.setBackground(getResources().getDrawable(R.drawable.dub_score_normal));
            }
            ibnPlay.setSelected(false);
            ibnPlay.setEnabled(false);
        }
        // The guide dialog shows only once per install, because the flag is saved right after it
        // first appears.
        if (!SPManager.getDubGuide()) {
            showGuideDialogFragment();
            SPManager.putDubGuide(true);
        }
    }

    private void showGuideDialogFragment() {
        DubGuideDialogFragment.newInstance().
                show(getActivity().
                        getSupportFragmentManager(), "GuideDialog");
    }

    @OnClick({R.id.ibn_play, R.id.ibn_record, R.id.ibn_preview, R.id.iv_vipTip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibn_play:
                presenter.play();
                break;
            case R.id.ibn_record:
                MobclickAgent.onEvent(getActivity(), "click_record_dubPage");
                startRecord();
                break;
            case R.id.ibn_preview:
                Map<String, String> map = new ArrayMap<>();
                map.put("source", "预览卡片");
                MobclickAgent.onEvent(getActivity(), "preview", map);
                dubPresenter.startPreview();
                break;
            // The VIP tip opens the VIP page for a logged-in user; otherwise it opens login.
            case R.id.iv_vipTip:
                if (SPManager.getLogin()) {
                    VipActivity.startVipActivity(getActivity());
                } else {
                    LoginActivity.startLoginActivity(getActivity(), true);
                }
                break;
        }
    }

    /**
     * Starts one recording of the line: it clears the old grade, mutes the video and replays it
     * from the subtitle start so the user can speak over it, then schedules the recording to stop
     * after duration ms.
     */
    private void startRecord() {
        voiceView.setVisibility(View.VISIBLE);
        // voicePath is read before reset(), and the recorder is given three paths: the voice file,
        // the item's background-music file and the pure-voice file that evaluate later scores.
        String voicePath = dubItem.getVoicePath();
        reset();
        ibnRecord.setSelected(true);
        // Disabling the record button blocks a second recorder from starting while this one runs;
        // RecordRunnable or onPause turns it back on.
        ibnRecord.setEnabled(false);
        dubPresenter.setVideoSilence(true);
        dubPresenter.setVideoSeekTo((int) dubItem.getSrtBean().getFrom(), (int) duration, true);
        audioRecorder = new AudioRecorder(voicePath, dubItem.getBgmPath(), dubItem.getPureVoicePath());
        audioRecorder.startRecord();
        audioRecorder.setDbListener(new AudioRecorder.DBListener() {
            @Override
            public void getVoiceDb(double db) {
                // Scales the recorder's level down for the waveform; for example, 120 becomes 0.1
                // × 120 / 200 = 0.06.
                voiceView.updateAmplitude((float) (((double) 0.1f * db) / 200.0));
            }
        });
        // Scrolling between lines is locked while recording, and RecordRunnable or onPause
        // releases it again.
        dubPresenter.stopScroll();
        ibnPlay.setEnabled(false);
        handler.postDelayed(recordRunnable, duration);
        progress.setProgress(0);
        showCountDown();
    }

    @Override
    public void showPreview() {

        if (!dubItem.isCompleted()) {
            ToastUtil.show("请先完成录音后再预览!");
            return;
        }
        dubPresenter.setVideoSilence(true);
        dubPresenter.setVideoSeekTo((int) dubItem.getSrtBean().getFrom(), (int) duration, true);
        playPcm(dubItem);
    }

    @Override
    public void showTranslate(Translate translate, boolean isExplain) {
        TranslateDialogFragment dialogFragment = TranslateDialogFragment.newInstance(translate, isExplain);
        dialogFragment.show(getFragmentManager(), "TranslateDialog");
        dialogFragment.setDubSnippetPresenter(presenter);
    }

    @Override
    public void clearSelect() {
        stvWords.dismissSelected();
    }

    @Override
    public void pause() {
        dubPresenter.stop();
    }

    @Override
    public void goOn() {
        // Resumes the video over this line's range, from its start for duration ms.
        dubPresenter.goOn((int) dubItem.getSrtBean().getFrom(), (int) duration);
    }

    /**
     * Plays the raw PCM voice file through the shared AudioPlayer and dims both buttons until
     * playback completes. The completion callback unmutes the video and seeks it back to the line
     * start.
     */
    public void playPcm(VoiceDubItem dubItem) {
        ibnPlay.setEnabled(false);
        ibnPlay.setAlpha(0.3f);
        ibnRecord.setEnabled(false);
        ibnRecord.setAlpha(0.3f);
        String path = dubItem.getVoicePath();
        AudioParam param = new AudioParam();
        // 16000 Hz sample rate with two bytes per sample (16 / 8); the raw file has no header, so
        // these values must match how it was recorded.
        param.mFrequency = 16000;
        param.mChannel = 4;
        param.mSampBit = 16 / 8;
        mAudioPlayer.setPlayCompleteListener(new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onCompleted() {
                // The views are null-checked because playback can finish after the view is gone.
                if (ibnPlay != null) {
                    ibnPlay.setEnabled(true);
                    ibnPlay.setAlpha(1f);
                }

                dubPresenter.setVideoSilence(false);
                dubPresenter.setVideoSeekTo((int) DubSnippetFragment.this.dubItem.getSrtBean().getFrom(), (int) duration, true);
                if (ibnRecord != null) {

                    ibnRecord.setEnabled(true);
                    ibnRecord.setAlpha(1f);
                }
            }
        });
        mAudioPlayer.setAudioParam(param);
        // getPCMData returns null when the file is missing or cannot be opened, and that null is
        // passed straight to the player.
        byte[] bytes = getPCMData(path);
        mAudioPlayer.setDataSource(bytes);
        mAudioPlayer.prepare();
        mAudioPlayer.play();

    }

    /**
     * Scores the pure-voice recording against the displayed sentence. The result callback is set
     * before the engine starts, so the result comes back to this fragment.
     */
    private void evaluate() {
        dubPresenter.setGradeResultCallback(new DubPresenter.GradeResultCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void callback(int fluency, int accuracy, int intergrity, int overall, List<GradeResultBean.ResultBean.DetailsBean> detailsBeanList) {
                // The scores are stored on the item itself, so initView can show the grade again
                // when the page is rebuilt.
                dubItem.setFluency(fluency);
                dubItem.setAccuracy(accuracy);
                dubItem.setIntegrity(intergrity);
                dubItem.setOverall(overall);
                // Emits the overall score from a new thread and handles it on the main thread,
                // because showGrade and the cached fields change views and UI state.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) {
                        e.onNext(String.valueOf(overall));
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // Cached so that onResume can call showGrade again after a VIP
                                // refresh without scoring the recording again.
                                mDetailsBeanList.clear();
                                mDetailsBeanList.addAll(detailsBeanList);
                                mOverall = overall;
                                showGrade(overall, detailsBeanList);
                            }
                        });


            }
        });
        String filePath = dubItem.getPureVoicePath();
        Logger.i("路径：" + filePath);
        // The reference text is the sentence as shown, trimmed; after a VIP grade it is the
        // coloured text from updateEnglishText with its markup removed.
        String text = stvWords.getText().toString().trim();
        JSONObject params = new JSONObject();
        try {
            params.put("coreType", "en.sent.score");//评测语言
            params.put("refText", text);//评测文本
            params.put("rank", 100);//满分等级
            params.put("rateScale", 1.1);
            JSONObject startJson = dubPresenter.mEngine.buildStartJson("guest", params);
            dubPresenter.mEngine.setStartCfg(startJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dubPresenter.mEngine.startWithPCM(filePath);
    }


    /**
     * Hides the waveform and then chooses between three cases. A logged-in user with no stored VIP
     * info gets nothing more. A VIP, meaning status above 0 or fresh VIP equal to 1, gets coloured
     * words and the star score. Everyone else gets the VIP placeholder and a tip that shows at
     * most once per day.
     */
    private void showGrade(final int overall, List<GradeResultBean.ResultBean.DetailsBean> detailsBeanList) {
        voiceView.setVisibility(View.GONE);
        String dateTimeString;
        if (SPManager.getLogin()) {
            String vipInfo = SPManager.getVipInfo();
            if (TextUtils.isEmpty(vipInfo)) {
                return;
            } else {
                VipInfoBean vipInfoBean = GsonHelper.toObject(vipInfo, VipInfoBean.class);
                if (vipInfoBean.getStatus() > 0 || vipInfoBean.getIsFreshVip() == 1) {
                    updateEnglishText(detailsBeanList);
                    ivVipTip.setVisibility(View.GONE);
                    SetScoreUtil.setDubScoreStarBg(overall, tvGrade);
                    // A score of 60 or more plays the full animation; for example, 75 plays
                    // showGradeAnim and 59 plays the default animation.
                    if (overall >= 60) {
                        AnimUtil.showGradeAnim(tvGrade);
                    } else {
                        AnimUtil.showGradeDefaultAnim(tvGrade);
                    }
                } else {
                    // The last grading time is stored under "Dub" plus the user id, and 0 is used
                    // when none is stored.
                    dateTimeString = DateUtils.convertToString((Long) SPUtil.getInstance().get("Dub" + String.valueOf(SPManager.getCurrentUserId()), 0l), "yyyy-MM-dd HH:mm");
                    String systemTime = DateUtils.convertToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                    // Parsing with the day-only pattern reads just the date part of "yyyy-MM-dd
                    // HH:mm", so both times become midnight of their day. A stored time from an
                    // earlier day is therefore earlier than today and shows the tip, while a
                    // second grading on the same day compares equal and hides it.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    Date oldTime1 = null;
                    try {
                        if (TextUtils.isEmpty(dateTimeString)) {
                            ivVipTip.setVisibility(View.VISIBLE);
                        } else {
                            oldTime1 = df.parse(dateTimeString);
                            Date oldTime2 = df.parse(systemTime);

                            if (oldTime1.getTime() < oldTime2.getTime()) {
                                ivVipTip.setVisibility(View.VISIBLE);
                            } else {
                                ivVipTip.setVisibility(View.GONE);
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tvGrade.setBackgroundResource(R.drawable.vip_dub_score);
                    AnimUtil.showGradeDefaultAnim(tvGrade);
                    tvGrade.setOnClickListener(view -> {
                        VipActivity.startVipActivity(getActivity());
                    });
                    // Records this grading time so that the next grading on the same day hides the
                    // tip.
                    SPUtil.getInstance().put("Dub" + String.valueOf(SPManager.getCurrentUserId()), System.currentTimeMillis());
                }
            }

        } else {
            dateTimeString = DateUtils.convertToString((Long) SPUtil.getInstance().get("Dub" + String.valueOf(SPManager.getCurrentUserId()), 0l), "yyyy-MM-dd HH:mm");
            String systemTime = DateUtils.convertToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date oldTime1 = null;
            try {
                if (TextUtils.isEmpty(dateTimeString)) {
                    ivVipTip.setVisibility(View.VISIBLE);
                } else {
                    oldTime1 = df.parse(dateTimeString);
                    Date oldTime2 = df.parse(systemTime);

                    if (oldTime1.getTime() < oldTime2.getTime()) {
                        ivVipTip.setVisibility(View.VISIBLE);
                    } else {
                        ivVipTip.setVisibility(View.GONE);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvGrade.setBackgroundResource(R.drawable.vip_dub_score);
            AnimUtil.showGradeDefaultAnim(tvGrade);
            tvGrade.setOnClickListener(view -> {
                LoginActivity.startLoginActivity(getActivity(), true);
            });
            SPUtil.getInstance().put("Dub" + String.valueOf(SPManager.getCurrentUserId()), System.currentTimeMillis());
        }


    }

    /**
     * Rebuilds the sentence as HTML, colouring each scored word by its band: under 60, from 60 to
     * 79, or 80 and above (a score of 72 falls in the middle band). Text between words keeps the
     * neutral colour. engText is cut after each match, so words are searched in order and a
     * repeated word matches its next occurrence.
     */
    private void updateEnglishText(List<GradeResultBean.ResultBean.DetailsBean> detailsBeanList) {
        String engText = stvWords.getText().toString();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < detailsBeanList.size(); i++) {
            GradeResultBean.ResultBean.DetailsBean detailsBean = detailsBeanList.get(i);
            // A detail whose text is not found (index -1) adds nothing, and engText is left
            // unchanged for the next word.
            int index = engText.indexOf(detailsBean.getCharX());
            if (index == 0) {
                //第一个
                if (detailsBean.getScore() < 60) {
                    stringBuffer.append("<font color='#EB1A1A' size='14'>");
                    stringBuffer.append(detailsBean.getCharX());
                    stringBuffer.append("</font>");
                } else if (detailsBean.getScore() >= 60 && detailsBean.getScore() < 80) {
                    stringBuffer.append("<font color='#3A3A3A' size='14'>");
                    stringBuffer.append(detailsBean.getCharX());
                    stringBuffer.append("</font>");
                } else if (detailsBean.getScore() >= 80) {
                    stringBuffer.append("<font color='#48B232' size='14'>");
                    stringBuffer.append(detailsBean.getCharX());
                    stringBuffer.append("</font>");
                }
                engText = engText.substring(detailsBean.getCharX().length(), engText.length());
            } else if (index > 0) {
                //中间的单词
                String substring = engText.substring(0, index);
                stringBuffer.append("<font color='#3A3A3A' size='14'>");
                stringBuffer.append(substring);
                stringBuffer.append("</font>");
                if (detailsBean.getScore() < 60) {
                    stringBuffer.append("<font color='#EB1A1A' size='14'>");
                    stringBuffer.append(detailsBean.getCharX());
                    stringBuffer.append("</font>");
                } else if (detailsBean.getScore() >= 60 && detailsBean.getScore() < 80) {
                    stringBuffer.append("<font color='#3A3A3A' size='14'>");
                    stringBuffer.append(detailsBean.getCharX());
                    stringBuffer.append("</font>");
                } else if (detailsBean.getScore() >= 80) {
                    stringBuffer.append("<font color='#48B232' size='14'>");
                    stringBuffer.append(detailsBean.getCharX());
                    stringBuffer.append("</font>");
                }
                engText = engText.substring(index + detailsBean.getCharX().length(), engText.length());
            }

            // After the last detail, any text left over, such as trailing punctuation, is added in
            // the neutral colour.
            if (i == detailsBeanList.size() - 1 && engText.length() > 0) {
                //最后一个单词
                stringBuffer.append("<font color='#3A3A3A' size='14'>");
                stringBuffer.append(engText);
                stringBuffer.append("</font>");
            }
        }
        stvWords.setText(Html.fromHtml(stringBuffer.toString()));
        // The listener is set again after setText, just as initView does, so word taps keep
        // opening explanations.
        stvWords.setOnWordClickListener(new OnWordClickListener() {
            @Override
            protected void onNoDoubleClick(String word) {
                presenter.explain(word);
            }
        });
    }

    /**
     * Runs on the handler's looper once duration ms have passed since startRecord.
     */
    class RecordRunnable implements Runnable {

        @Override
        public void run() {
            // Stops recording before scoring and composing, because both read the files the
            // recorder wrote.
            audioRecorder.stop();
            dubPresenter.releaseScroll();
            evaluate();
            dubPresenter.writePcmToComposeFile(DubPresenter.mComposedPcmPath, dubItem);
            // The item must be marked completed before showPreview, or showPreview would return at
            // its completed check and show the toast.
            dubItem.setCompleted(true);
            Log.i(TAG, "run: " + Thread.currentThread());
            showPreview();
            ibnRecord.setSelected(false);
            ibnPlay.setEnabled(true);
            ibnPlay.setSelected(true);
        }
    }

    /**
     * Seeks the video again when the page resumes visible. If a VIP event arrived meanwhile, a
     * completed line is graded again from the cached score, so the VIP check in showGrade runs
     * against the current stored info.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            long duration = dubItem.getSrtBean().getTo() - dubItem.getSrtBean().getFrom();
            dubPresenter.setVideoSilence(false);
            dubPresenter.setVideoSeekTo((int) dubItem.getSrtBean().getFrom(), (int) duration, true);
        }

        if (vipRefresh) {
            if (dubItem.isCompleted()) {
                showGrade(mOverall, mDetailsBeanList);
            }
            vipRefresh = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every restart, and EventBus refuses a subscriber that is already
        // registered, so the check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipRefreshMessageEvent(VipMessageEvent event) {
        Log.i("event bus vip", "onMessageEvent: ");
        // Only flag 1 marks the page for refresh; the refresh itself waits for onResume.
        if (1 == event.getFlag()) {
            vipRefresh = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cancels the pending end-of-recording step. A recording still running, shown by the record
     * button being selected, is stopped and the controls are restored, but the item is not marked
     * completed and is not scored.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(recordRunnable);
        if (audioRecorder != null && ibnRecord != null && ibnRecord.isSelected()) {
            audioRecorder.stop();
            dubPresenter.releaseScroll();
            ibnRecord.setSelected(false);
            ibnRecord.setEnabled(true);
        }
    }

    /**
     * Clears the grade and disables play; startRecord calls it so a stale score and old audio are
     * not shown during a new take.
     */
    private void reset() {
        tvGrade.setBackgroundResource(R.drawable.dub_score_normal);
        tvGrade.setText("");
        ibnPlay.setEnabled(false);
        ibnPlay.setSelected(false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Adds 10 to the progress every 10 ms, so progress follows elapsed milliseconds; a 3000 ms
     * line takes about 300 ticks. The timer cancels itself once progress reaches duration, and the
     * last extra step is capped by the ProgressBar maximum.
     */
    @Override
    public void showCountDown() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (progress.getProgress() >= duration) {
                    timer.cancel();
                }
                progress.setProgress(progress.getProgress() + 10);
            }
        }, 10, 10);
    }

    /**
     * Reads the whole file into one array sized by the file length, and returns null if the file
     * does not exist or cannot be opened.
     */
    private byte[] getPCMData(String path) {
        byte[] data = null;
        File file = new File(path);
        if (!file.exists()) return null;
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fin != null) {
            data = new byte[(int) file.length()];
            try {

                fin.read(data);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return data;
    }

    /**
     * Does nothing when the fragment is detached. When shown, the content is set to the screen
     * width in pixels and the preview button appears. When hidden, the width goes back to -1
     * (MATCH_PARENT), and INVISIBLE keeps the button's layout space.
     */
    public void showPreviewVisible(boolean visible) {
        if (getActivity() != null) {
            WindowManager wm = getActivity().getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            if (visible) {
                ViewGroup.LayoutParams layoutParams = constraintContent.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                constraintContent.setLayoutParams(layoutParams);
                ibnPreview.setVisibility(View.VISIBLE);
            } else {
                ViewGroup.LayoutParams layoutParams = constraintContent.getLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                constraintContent.setLayoutParams(layoutParams);
                ibnPreview.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Score details and overall from the last grading, filled on the main thread in evaluate and
     * reused by onResume; vipRefresh is set by the EventBus handler and cleared after one
     * onResume.
     */
    List<GradeResultBean.ResultBean.DetailsBean> mDetailsBeanList = new ArrayList<>();
    int mOverall;
    boolean vipRefresh = false;
}
