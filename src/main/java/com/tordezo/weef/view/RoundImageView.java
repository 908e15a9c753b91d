/*
 * An image view that draws a bitmap drawable as a circle or a rounded rectangle, with an optional
 * solid border, or draws it unchanged. The constructor reads the shape and border settings from
 * attributes. onDraw scales the bitmap to the view size and fills the chosen shape through a
 * clamped shader on one shared Paint. It then reuses that Paint for the border stroke, so each
 * draw resets the shader and style first.
 */
package com.tordezo.weef.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.tordezo.baselib.util.BitmapUtil;
import com.tordezo.weef.R;

public class RoundImageView extends AppCompatImageView {

    private float mEdgeWidth;
    private int mEdgeColor;
    private boolean isRoundRect;
    private float mRoundRadius;
    private static final float DEFAULT_ROUND_RADIUS = 20.0F;
    private boolean isRect;

    private Paint mPaint;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read by their position in the R.styleable.RoundImageView array, so reordering
        // that array changes which field each index fills.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0);
        mEdgeWidth = ta.getDimension(1, 0);
        mEdgeColor = ta.getColor(0, getResources().getColor(R.color.colorAccent));
        isRoundRect = ta.getBoolean(3 ,false);
        // When unset, the radius is 20 raw pixels, not scaled by screen density.
        mRoundRadius = ta.getDimension(4,DEFAULT_ROUND_RADIUS);
        isRect = ta.getBoolean(2,false);
        ta.recycle();
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * isRect still takes priority in onDraw, so this has no visible effect while isRect is true.
     */
    public void setRoundRect() {
        isRoundRect = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null || !(drawable instanceof BitmapDrawable)) {
            super.onDraw(canvas);
            return;
        }

        Bitmap src = ((BitmapDrawable) drawable).getBitmap();

        // The shader maps bitmap pixels from the view's origin, so the bitmap is scaled to the
        // view's width and height to line up with the shape.
        Bitmap dst = BitmapUtil.scaleBitmap(src, getWidth(), getHeight());

        BitmapShader shader = new BitmapShader(dst, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mPaint.setShader(shader);
        // the border pass below leaves the paint in stroke mode
        mPaint.setStyle(Paint.Style.FILL);

        if (isRect) {
            // The scaled bitmap and shader are not used on this path.
            super.onDraw(canvas);
        } else if (isRoundRect) {
            // The rectangle is inset by half the border width because a stroke is centred on its
            // path. For example, width 100 with border 4 gives edges at 2 and 98.
            RectF rectF = new RectF(mEdgeWidth / 2,mEdgeWidth /2,
                    getWidth() - mEdgeWidth / 2,getHeight() - mEdgeWidth / 2);
            canvas.drawRoundRect(rectF,mRoundRadius,mRoundRadius,mPaint);
            //画边框
            if (mEdgeWidth != 0){
                // Clearing the shader makes the stroke use the solid border colour.
                mPaint.setShader(null);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mEdgeWidth);
                mPaint.setColor(mEdgeColor);
                canvas.drawRoundRect(rectF,mRoundRadius,mRoundRadius,mPaint);
            }
        } else {
            // The radius is half the shorter side, so a 200x120 view gives 60.
            int radius = getWidth() > getHeight() ? getHeight() / 2 : getWidth() / 2;
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius - mEdgeWidth, mPaint);
            if (mEdgeWidth != 0) {//设置了边框
                mPaint.setShader(null);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mEdgeWidth);
                mPaint.setColor(mEdgeColor);
                // With radius 60 and border 4, the image fills to 56. The stroke centred on 58
                // spans 56 to 60, meeting the image edge exactly.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius - mEdgeWidth / 2, mPaint);
            }
        }
    }
}
