/*
 * Handles swipe-to-reveal for RecyclerView items whose root is a RecyclerDeleteLayout.
 * onInterceptTouchEvent records the down point and the touched item, then claims the gesture once
 * a horizontal move passes the touch slop and outweighs the vertical move. onTouchEvent then
 * shifts the item's second child and, on release, snaps it fully open or back closed. totalOffset
 * holds the shift, kept between -mMaxScrollOffset and 0. Touching another child while an item is
 * open closes that item first.
 */
package com.tordezo.weef.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.tordezo.baselib.util.DensityUtils;

/**
 * Describe: recyclerView item 侧滑删除事件处理
 */

public class SwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

    private static final String TAG = "SwipeItemTouchListener";
    private float mLastMotionX;
    private float mLastMotionY;

    /**
     * The item last pressed on; onTouchEvent and close act on it, and it stays set after the
     * gesture ends.
     */
    private RecyclerDeleteLayout itemView;
    private boolean isContentItem = false;
    private boolean hasGetMaxScrollOffset = false;
    /**
     * Current shift of the content child: 0 when closed, -mMaxScrollOffset when fully open.
     */
    private int totalOffset = 0;
    private boolean isLeft = false;
    private boolean isRight = false;
    private int mTouchSlop;
    private int mDistance;
    private int mMaxScrollOffset;
    private boolean isOpen = false;

    public SwipeItemTouchListener(Context context) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        mTouchSlop = viewConfiguration.getScaledTouchSlop();
        // Subtracted from child 0's width, so the content stops 16 dp short of uncovering that
        // child completely.
        mDistance = DensityUtils.dip2px(context, 16.0F);

    }

    /**
     * @return 返回当前RecyclerView item是否滑动删除
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void close() {
        if (null != itemView) {
            // Moves the content back by the whole current shift, returning it to rest.
            ViewGroup vg = (ViewGroup) this.itemView.getChildAt(1);
            ViewCompat.offsetLeftAndRight(vg, Math.abs(totalOffset));
            totalOffset = 0;
            isOpen = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View view = findTouchView(rv, e.getX(), e.getY());
        // A touch on a different child, or on empty space where findTouchView returns null, closes
        // the open item and lets the event pass unclaimed.
        if (isOpen && null != itemView && view != itemView) {
            ViewGroup vg = (ViewGroup) this.itemView.getChildAt(1);
            ViewCompat.offsetLeftAndRight(vg, Math.abs(totalOffset));
            totalOffset = 0;
            isOpen = false;
            isContentItem = false;
            return false;
        }
        float x;
        float y;
        int deltaX;
        int deltaY;
        int xDiff;
        int yDiff;
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                x = e.getX();
                y = e.getY();
                // Deltas here are measured from the down point, because move events in this method
                // do not update mLastMotionX.
                deltaX = (int) (x - mLastMotionX);
                deltaY = (int) (y - mLastMotionY);
                xDiff = Math.abs(deltaX);
                yDiff = Math.abs(deltaY);
                if (isContentItem && xDiff > mTouchSlop && xDiff > yDiff) {
                    return true;
                } else {
                    Log.i(TAG, "onInterceptTouchEvent: false");
                    return false;
                }
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = e.getX();
                mLastMotionY = e.getY();
                if (view != null && view instanceof RecyclerDeleteLayout) {
                    Log.i(TAG, "onInterceptTouchEvent: RecyclerDeleteLayout");
                    itemView = (RecyclerDeleteLayout) view;
                    isContentItem = true;
                    // Measured once from the first touched item and then reused, so every
                    // swipeable item is assumed to share that width. Example: 300 px wide with
                    // mDistance 48 gives 252.
                    if (!hasGetMaxScrollOffset) {
                        View tmpView = itemView.getChildAt(0);
                        mMaxScrollOffset = tmpView.getRight() - tmpView.getLeft() - mDistance;
                        Log.i(TAG, "onInterceptTouchEvent: " + mMaxScrollOffset);
                        hasGetMaxScrollOffset = true;
                    }

                } else {
                    isContentItem = false;
                }

                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        float x;
        int deltaX;
        // This runs only after an intercept, which requires isContentItem and so a set itemView;
        // items without exactly two children are ignored.
        if (itemView.getChildCount() != 2) {

            return;
        }
        ViewGroup vg = (ViewGroup) itemView.getChildAt(1);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = e.getX();
                mLastMotionY = e.getY();
                Log.i(TAG, "onTouchEvent: " + mLastMotionX + "," + mLastMotionY);
                break;
            case MotionEvent.ACTION_MOVE:
                x = e.getX();
                e.getY();
                deltaX = (int) (x - mLastMotionX);
                mLastMotionX = x;
                // Rightward steps apply only while the shift stays at or below 0, so the content
                // never passes its rest position; from -10, a +15 step is skipped.
                if (deltaX > 0) {
                    Log.i(TAG, "onTouchEvent: 右滑," + deltaX);
                    isLeft = false;
                    isRight = true;
                    if (totalOffset + deltaX <= 0) {
                        ViewCompat.offsetLeftAndRight(vg, deltaX);
                        totalOffset = totalOffset + deltaX;
                    }
                    if (totalOffset == 0) {
                        isOpen = false;
                    }
                } else if (deltaX < 0) {
                    Log.i(TAG, "onTouchEvent: 左滑," + deltaX);
                    isLeft = true;
                    isRight = false;
                    // Leftward steps apply only within the maximum; with a maximum of 200 and an
                    // offset of -190, a -15 step is skipped.
                    if (Math.abs(totalOffset + deltaX) <= mMaxScrollOffset) {
                        ViewCompat.offsetLeftAndRight(vg, deltaX);
                        totalOffset = totalOffset + deltaX;
                    }


                    if (Math.abs(totalOffset) == mMaxScrollOffset) {
                        isOpen = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last move direction decides the snap. With a maximum of 200, a leftward drag
                // ending at -120 (≥ 100) moves another -80 to -200 and opens, while one ending at
                // -80 closes.
                if (isLeft) {
                    if (Math.abs(totalOffset) >= mMaxScrollOffset / 2) {
                        ViewCompat.offsetLeftAndRight(vg, -(mMaxScrollOffset - Math.abs
                                (totalOffset)));
                        totalOffset = -mMaxScrollOffset;
                        isOpen = true;
                    } else {
                        ViewCompat.offsetLeftAndRight(vg, Math.abs(totalOffset));
                        totalOffset = 0;
                        isOpen = false;
                    }

                } else if (isRight) {
                    // After a rightward move the item closes unless it is still past three
                    // quarters: with a maximum of 200, -160 reopens and -150 closes.
                    if (Math.abs(totalOffset) <= mMaxScrollOffset * 3 / 4) {
                        ViewCompat.offsetLeftAndRight(vg, Math.abs(totalOffset));
                        totalOffset = 0;
                        isOpen = false;
                    } else {
                        ViewCompat.offsetLeftAndRight(vg, -(mMaxScrollOffset - Math.abs
                                (totalOffset)));
                        totalOffset = -mMaxScrollOffset;
                        isOpen = true;
                    }

                }

                break;
            default:
                break;
        }
    }

    private View findTouchView(ViewGroup vg, float x, float y) {
        // Walks the children from last to first so the top-most drawn child wins; the bounds are
        // in RecyclerView coordinates.
        for (int i = vg.getChildCount() - 1; i >= 0; i--) {
            View child = vg.getChildAt(i);
            final float xc = x;
            final float yc = y;
            //判断触摸点是否在子view区域内
            if (xc >= child.getLeft() && xc < child.getRight()
                    && yc >= child.getTop() && yc < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
