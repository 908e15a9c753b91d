package com.tordezo.weef.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swipe paging can be switched off; setCurrentItem still works.
 */
public class NoSlideViewPager extends ViewPager {

    private boolean isScanScroll = true;

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isScanScroll) {
        this.isScanScroll = isScanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScanScroll && super.onInterceptTouchEvent(ev);
    }
}
