package com.tordezo.weef.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Password field with an eye drawn on the right: tapping it shows or hides the password.
 */
public class PwdEditText extends AppCompatEditText {

    private boolean isShowPwd;
    private EyeDrawable eyeDrawable;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (getTextSize() * 1.2f);
        eyeDrawable = new EyeDrawable(getCurrentTextColor());
        eyeDrawable.setBounds(0, 0, size, size);
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], eyeDrawable, drawables[3]);
        updateInputType();
    }

    private void updateInputType() {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        setInputType(InputType.TYPE_CLASS_TEXT | (isShowPwd ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        eyeDrawable.setOpen(isShowPwd);
        // setInputType moves the cursor to the start; keep it where it was.
        if (start >= 0 && end >= 0) {
            setSelection(start, end);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - eyeDrawable.getBounds().width()) {
            isShowPwd = !isShowPwd;
            updateInputType();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * An eye outline; closed it is crossed out.
     */
    private static class EyeDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean open;

        EyeDrawable(int color) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
        }

        void setOpen(boolean open) {
            this.open = open;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            paint.setStrokeWidth(w / 12f);
            canvas.drawOval(new RectF(b.left + w * 0.08f, b.top + h * 0.25f, b.right - w * 0.08f, b.bottom - h * 0.25f), paint);
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), w * 0.12f, paint);
            if (!open) {
                canvas.drawLine(b.left + w * 0.15f, b.bottom - h * 0.15f, b.right - w * 0.15f, b.top + h * 0.15f, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
