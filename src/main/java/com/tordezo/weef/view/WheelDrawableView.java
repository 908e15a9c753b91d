package com.tordezo.weef.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.tordezo.weef.bean.WheelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel of WheelView with an icon before each row's text (WheelBean: icon + value).
 */
public class WheelDrawableView extends WheelView {

    private List<Drawable> icons = new ArrayList<>();

    public WheelDrawableView(Context context) {
        super(context);
    }

    public WheelDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconItems(ArrayList<WheelBean> iconItems) {
        List<String> values = new ArrayList<>();
        icons = new ArrayList<>();
        for (WheelBean bean : iconItems) {
            values.add(bean.getValue());
            icons.add(bean.getIcon() != 0 ? ContextCompat.getDrawable(getContext(), bean.getIcon()).mutate() : null);
        }
        setItems(values);
    }

    @Override
    protected void drawItem(Canvas canvas, int index, float centerX, float centerY, Paint paint) {
        Drawable icon = icons.get(index);
        if (icon == null) {
            super.drawItem(canvas, index, centerX, centerY, paint);
            return;
        }
        int size = itemHeight / 2;
        int gap = itemHeight / 4;
        float textWidth = paint.measureText(items.get(index));
        int left = (int) (centerX - (size + gap + textWidth) / 2);
        icon.setBounds(left, (int) (centerY - size / 2f), left + size, (int) (centerY + size / 2f));
        icon.setAlpha(paint.getAlpha());
        icon.draw(canvas);
        super.drawItem(canvas, index, left + size + gap + textWidth / 2, centerY, paint);
    }
}
