/*
 * Makes each word of the text tappable; tapping one highlights it with a rounded background span
 * and passes the word to a listener. setText wraps the text in a SpannableString, finds word
 * ranges through splitWord and getWordInfo, attaches a ClickableSpan to each range and shows the
 * result. The spannable, the buffer type and the highlight span are shared state: setSelectedSpan
 * and dismissSelected change the same SpannableString and push it back through setText.
 * dismissSelected needs an earlier setText with non-empty text, because mSpannableString starts as
 * null.
 */
package com.tordezo.weef.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.tordezo.weef.R;
import com.tordezo.weef.listener.OnWordClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectableTextView extends AppCompatTextView {

    private CharSequence mText;
    private android.widget.TextView.BufferType mBufferType;
    private boolean isFistInit = true;
    private OnWordClickListener mOnWordClickListener;
    private int mSelectTextFrontColor;
    private int mSelectTextBackColor;
    private RoundBackgroundColorSpan mSelectedBackSpan;
    private SpannableString mSpannableString;

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectableTextView);
        // Index 1 of the styled attributes gives the highlight's text colour (white if unset) and
        // index 0 gives its background (black if unset).
        mSelectTextFrontColor = ta.getColor(1, Color.WHITE);
        mSelectTextBackColor = ta.getColor(0, Color.BLACK);
        ta.recycle();
    }

    public void setOnWordClickListener(OnWordClickListener onWordClickListener){
        mOnWordClickListener = onWordClickListener;
    }


    public SelectableTextView(Context context) {
        this(context, null);
    }

    @Override
    public void setText(CharSequence text, android.widget.TextView.BufferType type) {

        super.setText(text, type);
        // Null or empty text is shown as given, with no word spans, and the fields keep their
        // earlier values.
        if (!TextUtils.isEmpty(text)) {
            mText = text;
            mSpannableString = new SpannableString(mText);
            mBufferType = type;
            // LinkMovementMethod is what routes touches to each ClickableSpan's onClick.
            setMovementMethod(LinkMovementMethod.getInstance());
            // make every word clickable
            List<WordInfo> wordInfoList = getWordInfo();
            for (int i = 0; i < wordInfoList.size(); i++) {
                WordInfo info = wordInfoList.get(i);
                mSpannableString.setSpan(getClickableSpan(), info.getStart(), info.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Replaces the plain text set above with the copy that carries the spans.
            super.setText(mSpannableString, type);
        }
    }

    public void dismissSelected() {
        mSpannableString.removeSpan(mSelectedBackSpan);
        setText(mSpannableString, mBufferType);
    }

    private List<WordInfo> getWordInfo() {
        List<String> stringList = splitWord();
        List<WordInfo> wordInfoList = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < stringList.size(); i++) {
            String value = stringList.get(i);
            // Searching from the end of the previous word maps repeated words to their own
            // occurrence; in "a b a" the third word is found at 4, not 0.
            int start = mText.toString().indexOf(value,count);
            count = start + value.length();
            int end = count;
            WordInfo wordInfo = new WordInfo();
            wordInfo.setStart(start);
            wordInfo.setEnd(end);
            wordInfoList.add(wordInfo);
        }
        return wordInfoList;
    }

    private List<String> splitWord() {
        List<String> stringList;
        if (TextUtils.isEmpty(mText.toString())) {
            stringList = new ArrayList<>();
        } else {
            stringList = new ArrayList<>();
            // A word is a run of ASCII letters, hyphens and apostrophes, so "don't-stop 42" gives
            // one word, "don't-stop", and digits are skipped.
            Pattern p = Pattern.compile("[a-zA-Z-']+");
            Matcher m = p.matcher(mText);
            while (m.find()) {
                String word = m.group(0);
                stringList.add(word);
            }
        }
        return stringList;
    }

    private void setSelectedSpan() {
        // A single highlight span is reused and removed before being added again, so only one word
        // is highlighted at a time.
        if (mSelectedBackSpan == null)
            mSelectedBackSpan = new RoundBackgroundColorSpan(mSelectTextBackColor, mSelectTextFrontColor);
        else
            mSpannableString.removeSpan(mSelectedBackSpan);
        try {
            // The range comes from the current selection, which LinkMovementMethod places around
            // the touched span; if the range is invalid, the exception is printed and no highlight
            // is added.
            mSpannableString.setSpan(mSelectedBackSpan, this.getSelectionStart(), this.getSelectionEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setText(mSpannableString, mBufferType);
    }


    private ClickableSpan getClickableSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String word = null;
                try {
                    // If reading the selection throws, word stays null and the listener receives
                    // null.
                    word = getText().subSequence(SelectableTextView.this.getSelectionStart(),
                            SelectableTextView.this.getSelectionEnd()).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setSelectedSpan();
                if (mOnWordClickListener != null) {
                    mOnWordClickListener.onClick(word);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };
    }
}
