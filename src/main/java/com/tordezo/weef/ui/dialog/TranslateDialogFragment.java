/*
 * Shows a bottom-anchored, full-width word card for one translation result passed in the
 * arguments: the word, the UK and US phonetics, and one row per explanation line, built at runtime
 * in llExplains. onViewCreated also prepares the symbol, translation and pronunciation strings
 * that the add button hands to the DubSnippetPresenter. It sets that button from the isJoin flag
 * and plays the word's audio at once. The presenter must be set through setDubSnippetPresenter
 * before the view is created, because onViewCreated and onDestroyView call it directly.
 */
package com.tordezo.weef.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordezo.baselib.util.DensityUtils;
import com.tordezo.weef.R;
import com.tordezo.weef.ui.dub.DubSnippetPresenter;
import com.tordezo.weef.utils.SPManager;
import com.umeng.analytics.MobclickAgent;
import com.youdao.sdk.ydtranslate.Translate;

public class TranslateDialogFragment extends DialogFragment {
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.ibn_play)
    ImageButton ibnPlay;
    @BindView(R.id.tv_ukPhonetic)
    TextView tvUkPhonetic;
    @BindView(R.id.tv_usPhonetic)
    TextView tvUsPhonetic;
    @BindView(R.id.ll_explains)
    LinearLayout llExplains;
    @BindView(R.id.btn_book)
    Button btnBook;
    Unbinder unbinder;
    Translate translate;

    /**
     * These are filled in onViewCreated and sent by the add button. symbol joins the two phonetic
     * labels, translation holds the explanation lines that contain a dot, and pronunciation is the
     * US speech URL from the result.
     */
    String symbol;//  音标
    String translation;//翻译内容
    String pronunciation;// 发音网址
    DubSnippetPresenter dubSnippetPresenter;

    public void setDubSnippetPresenter(DubSnippetPresenter dubSnippetPresenter) {
        this.dubSnippetPresenter = dubSnippetPresenter;
    }

    /**
     * The play button asks the presenter to play a voice URL built from the queried word, the same
     * one played when the dialog opens.
     */
    @OnClick({R.id.ibn_play, R.id.btn_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibn_play:
                String url = "http://dict.youdao.com/dictvoice?type=2&audio=" + translate.getQuery();
                dubSnippetPresenter.playPhonetic(url);
                break;
            case R.id.btn_book:
                if (dubSnippetPresenter!=null){
                    MobclickAgent.onEvent(getActivity(), "click_addToNewwordsbook_dubPage");
                    dubSnippetPresenter.addBook(tvWord.getText().toString(), symbol, translation, pronunciation);
                    // The button turns to the added, faded and disabled state only when a login is
                    // recorded. Otherwise it stays active, so the user can press it again.
                    if (SPManager.getLogin()) {
                        btnBook.setText(getResources().getString(R.string.dub_added_book));
                        btnBook.setAlpha(0.3f);
                        btnBook.setEnabled(false);
                    }
                }

                break;
        }
    }


    /**
     * translate is stored as a Serializable argument, so it survives fragment re-creation. isJoin
     * chooses whether the add button starts already in its added state.
     */
    public static TranslateDialogFragment newInstance(Translate translate, boolean isJoin) {
        Bundle args = new Bundle();
        args.putSerializable("translate", translate);
        args.putBoolean("isJoin", isJoin);
        TranslateDialogFragment fragment = new TranslateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_translate, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the same window setup as the time picker: no title, bottom gravity, transparent
        // background and no decor padding, with the width set to the screen width and the height
        // kept.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().setWindowAnimations(R.style.PopupWindow);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);

        DisplayMetrics dm = new DisplayMetrics(); //获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height); //设置宽满屏


        translate = (Translate) getArguments().getSerializable("translate");
        boolean isJoin = getArguments().getBoolean("isJoin");
        tvWord.setText(translate.getQuery());
        // A missing phonetic is shown as "-" inside the formatted label.
        String ukPhonetic=String.format(getResources().getString(R.string.book_ukPhonetic), translate.getUkPhonetic()==null?"-":translate.getUkPhonetic());
        tvUkPhonetic.setText(ukPhonetic);
        String usPhonetic=String.format(getResources().getString(R.string.book_usPhonetic), translate.getUsPhonetic()==null?"-":translate.getUsPhonetic());
        tvUsPhonetic.setText(usPhonetic);

        StringBuffer buffer_pos=new StringBuffer();//词性缓存
        StringBuffer buffer_means=new StringBuffer();//本意缓存
        StringBuffer buffer_translation=new StringBuffer();//翻译缓存
        // A null explains list leaves llExplains with no rows and translation empty.
        if (translate.getExplains()!=null){
            for (int i=0;i<translate.getExplains().size();i++){
                // Lines with a dot are treated as "part of speech. meaning" and shown as a grey
                // tag plus a black meaning. Other lines are shown whole in one black view and kept
                // out of translation.
                if (translate.getExplains().get(i).contains(".")){
                    //取词性及其中文意思
                    String content=translate.getExplains().get(i);
                    String[] dictionaries=content.split(". ");
                    String pos=dictionaries[0];
                    String pos_means=dictionaries[1];
                    //将词性和翻译缓存起来
                    buffer_pos.append(pos);
                    buffer_pos.append(".");
                    buffer_means.append(pos_means);
                    buffer_translation.append(translate.getExplains().get(i).toString());
                    // A break is added after each dot entry except the final entry of the list.
                    if (i!=translate.getExplains().size()-1){//不是最后一条后面加了才换行
                        buffer_pos.append("\r\n");
                        buffer_means.append("\r\n");
                        buffer_translation.append("\r\n");
                    }

                    //在弹窗中显示
                    String translateStr = translate.getExplains().get(i);//"n. 脾气，急性子, 心情"
                    // Example: "n. 脾气，急性子, 心情" gives site 1, so translateStrA is "n" and
                    // translateStrB is " 脾气，急性子, 心情", the text after the dot including its leading
                    // space.
                    int site = translateStr.indexOf(". ");
                    Log.i("translate", "onViewCreated: "+site);
                    String translateStrA = translateStr.substring(0, site);
                    String translateStrB = translateStr.substring(site+1, translate.getExplains().get(i).length());

                    LinearLayout llitem = new LinearLayout(getActivity());
                    llitem.setOrientation(LinearLayout.HORIZONTAL);
                    TextView pos_tag = new TextView(getActivity());
                    pos_tag.setTextColor(getResources().getColor(R.color.text_grey));
                    pos_tag.setTextSize(16);
                    pos_tag.setText(translateStrA+".");
                    TextView tv_means = new TextView(getActivity());
                    // The 8dp left padding separates the meaning from its tag.
                    tv_means.setPadding(DensityUtils.dip2px(getActivity(), 8), 0, 0, 0);
                    tv_means.setTextColor(getResources().getColor(R.color.text_black));
                    tv_means.setTextSize(16);
                    tv_means.setText(translateStrB);
                    llitem.addView(pos_tag);
                    llitem.addView(tv_means);
                    llExplains.addView(llitem);
                }else{
                    buffer_means.append(translate.getExplains().get(i));
                    LinearLayout llitem = new LinearLayout(getActivity());
                    llitem.setOrientation(LinearLayout.HORIZONTAL);
                    TextView tv_other = new TextView(getActivity());
                    tv_other.setTextColor(getResources().getColor(R.color.text_black));
                    tv_other.setTextSize(16);
                    tv_other.setText(translate.getExplains().get(i));
                    llitem.addView(tv_other);
                    llExplains.addView(llitem);
                }
            }
        }

        //组装音标
        symbol=tvUkPhonetic.getText().toString()+"  "+tvUsPhonetic.getText().toString();
        //组装翻译
        translation=buffer_translation.toString();
        //发音地址
        pronunciation=translate.getUSSpeakUrl();
        // isJoin only sets the starting state: either added, faded to 30% and disabled, or the
        // normal active add button.
        if (isJoin) {
            btnBook.setText(getResources().getString(R.string.dub_added_book));
            btnBook.setAlpha(0.3f);
            btnBook.setEnabled(false);
        } else {
            btnBook.setText(getResources().getString(R.string.dub_add_book));
            btnBook.setAlpha(1.0f);
            btnBook.setEnabled(true);
        }
        String url = "http://dict.youdao.com/dictvoice?type=2&audio=" + translate.getQuery();
        dubSnippetPresenter.playPhonetic(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's selection when the card goes away, then releases the view
        // bindings.
        dubSnippetPresenter.clearSelect();
        unbinder.unbind();
    }
}
