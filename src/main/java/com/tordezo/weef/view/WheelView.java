package com.tordezo.weef.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.tordezo.weef.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Text wheel picker: shows the selected row between two lines with `offset` rows above and below,
 * scrolls and flings by touch, settles on a row and then reports it through wheelSelect.
 */
public class WheelView extends View {

    public interface OnWheelPickerListener {
        void wheelSelect(int index, String value);
    }

    protected List<String> items = new ArrayList<>();
    protected int itemHeight;
    private int offset = 1;
    private int selectedIndex;
    // how far the list is scrolled, in pixels: row i is centred when this is i * itemHeight
    private int scrollOffsetY;
    private float lastY;
    private OnWheelPickerListener onWheelPickerListener;
    private OverScroller scroller;
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private Paint textPaint;
    private Paint linePaint;
    private int selectedColor;
    private int normalColor;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(getResources().getColor(R.color.text_grey_30));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        selectedColor = getResources().getColor(R.color.text_black);
        normalColor = getResources().getColor(R.color.text_grey);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Number of rows shown above and below the selected one.
     */
    public void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    public void setItems(List<String> items) {
        this.items = items;
        scroller.forceFinished(true);
        selectedIndex = 0;
        scrollOffsetY = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Moves to the row without reporting it.
     */
    public void setSelection(int index) {
        scroller.forceFinished(true);
        selectedIndex = index;
        scrollOffsetY = index * itemHeight;
        invalidate();
    }

    public void setOnWheelPickerListener(OnWheelPickerListener onWheelPickerListener) {
        this.onWheelPickerListener = onWheelPickerListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (String item : items) {
            maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(item));
        }
        int width = (int) maxTextWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * (offset * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (items.isEmpty()) {
            return;
        }
        int current = Math.round((float) scrollOffsetY / itemHeight);
        int first = Math.max(0, current - offset - 1);
        int last = Math.min(items.size() - 1, current + offset + 1);
        for (int i = first; i <= last; i++) {
            float itemCenterY = centerY + i * itemHeight - scrollOffsetY;
            float rows = Math.abs(itemCenterY - centerY) / itemHeight;
            // rows fade out towards the edges
            int alpha = (int) Math.max(0, 255 - rows * 255 / (offset + 1));
            textPaint.setColor(i == current ? selectedColor : normalColor);
            textPaint.setAlpha(alpha);
            drawItem(canvas, i, getWidth() / 2f, itemCenterY, textPaint);
        }
    }

    /**
     * Draws row index centred on (centerX, centerY).
     */
    protected void drawItem(Canvas canvas, int index, float centerX, float centerY, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(items.get(index), centerX, centerY - (fm.ascent + fm.descent) / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffsetY = clamp((int) (scrollOffsetY + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocityY) > minFlingVelocity) {
                    scroller.fling(0, scrollOffsetY, 0, -velocityY, 0, 0, 0, (items.size() - 1) * itemHeight);
                    invalidate();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffsetY = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                settle();
            }
            invalidate();
        }
    }

    /**
     * Scrolls to the nearest row, or reports it once there.
     */
    private void settle() {
        int target = Math.round((float) scrollOffsetY / itemHeight) * itemHeight;
        if (target != scrollOffsetY) {
            scroller.startScroll(0, scrollOffsetY, 0, target - scrollOffsetY, 200);
            invalidate();
            return;
        }
        int index = target / itemHeight;
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onWheelPickerListener != null) {
                onWheelPickerListener.wheelSelect(index, items.get(index));
            }
        }
    }

    private int clamp(int y) {
        return Math.max(0, Math.min((items.size() - 1) * itemHeight, y));
    }
}
