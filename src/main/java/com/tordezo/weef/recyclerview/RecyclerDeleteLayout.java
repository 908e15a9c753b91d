/*
 * A plain FrameLayout that SwipeItemTouchListener recognizes by its type as a swipeable item root.
 * It expects two children: index 0 is the view left uncovered, and index 1 is the content that
 * slides left over it.
 */
package com.tordezo.weef.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Describe:recylerview侧滑删除popView挂载容器
 */

public class RecyclerDeleteLayout extends FrameLayout {
    public RecyclerDeleteLayout(Context context) {
        super(context);
    }

    public RecyclerDeleteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerDeleteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecyclerDeleteLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
