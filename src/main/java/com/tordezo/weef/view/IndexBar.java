package com.tordezo.weef.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tordezo.weef.R;

/**
 * Vertical letter index: draws the letters top to bottom, highlights the current one, and while
 * touched shows the touched letter in the given TextView and reports it.
 */
public class IndexBar extends View {

    private String[] indexs = new String[0];
    private int currentPosition = -1;
    private TextView selectedIndexTextView;
    private OnIndexChangedListener onIndexChangedListener;
    private Paint paint;
    private int normalColor;
    private int selectedColor;

    public interface OnIndexChangedListener {
        void onIndexChanged(String word);
    }

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        normalColor = getResources().getColor(R.color.text_grey);
        selectedColor = getResources().getColor(R.color.text_green);
    }

    public void setIndexs(String[] indexs) {
        this.indexs = indexs;
        requestLayout();
        invalidate();
    }

    public void setSelectedIndexTextView(TextView selectedIndexTextView) {
        this.selectedIndexTextView = selectedIndexTextView;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        invalidate();
    }

    public void setOnIndexChangedListener(OnIndexChangedListener onIndexChangedListener) {
        this.onIndexChangedListener = onIndexChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexs.length == 0) {
            return;
        }
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexs.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexs.length; i++) {
            paint.setColor(i == currentPosition ? selectedColor : normalColor);
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(indexs[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexs.length == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexs.length;
                int position = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                position = Math.max(0, Math.min(indexs.length - 1, position));
                if (position != currentPosition || event.getAction() == MotionEvent.ACTION_DOWN) {
                    setCurrentPosition(position);
                    if (selectedIndexTextView != null) {
                        selectedIndexTextView.setText(indexs[position]);
                        selectedIndexTextView.setVisibility(VISIBLE);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(indexs[position]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selectedIndexTextView != null) {
                    selectedIndexTextView.setVisibility(GONE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
