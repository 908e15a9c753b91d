/*
 * Pages a RecyclerView placed inside a NestedScrollView by watching the scroll view's offsets, not
 * the list's own scrolling. Each upward change asks the LoadListener for earlier data with the
 * first visible position. A downward change that reaches the bottom of the scroll content asks for
 * more items once the visible range covers the last item. Both directions share isLoadDataing, so
 * the caller must reset it with setLoadingData(false) after each load; setLoadAllData and
 * setLoadAllLostData(true) end each direction. The last scrollY seen is kept for
 * getCurrentScrollY.
 */
package com.tordezo.weef.recyclerview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * Describe: nestedscrollview下recyclerview加载更多
 */

public class NestedBothWayLoadMoreListener implements NestedScrollView.OnScrollChangeListener {

    private static final String TAG = "BothWayLoadMoreListener";
    private Context context;
    private int mLastVisibleItemPosition;
    private int mFirstVisibleItemPosition;
    private boolean isLoadDataing = false;
    private boolean isLoadAllData = false;
    private boolean isLoadAllLostData = false;
    private NestedBothWayLoadMoreListener.LoadListener loadListener;

    private boolean scrollUp = false;
    RecyclerView.LayoutManager layoutManager;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;

    public NestedBothWayLoadMoreListener(RecyclerView recyclerView) {
        // The layout manager is read once here, so it must already be set on the RecyclerView
        // before this listener is built.
        layoutManager = recyclerView.getLayoutManager();
    }


    public int getCurrentScrollY() {
        return currentScrollY;
    }

    private int currentScrollY = 0;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        Log.i("rank", "onScrollChange: " + scrollY + "," + oldScrollY);
        currentScrollY = scrollY;
        // oldScrollY above scrollY means the content moved back toward the top. Every such change
        // can request earlier data, not only reaching the top.
        if (oldScrollY - scrollY > 0) {
            scrollUp = true;
            if (layoutManager instanceof LinearLayoutManager) {
                mFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
            if (layoutManager.getChildCount() > 0 && !isLoadDataing && scrollUp &&
                    !isLoadAllLostData) {
                isLoadDataing = true;

                if (loadListener != null) {
                    loadListener.loadLostData(mFirstVisibleItemPosition);

                }
            }
        } else {
            scrollUp = false;
            if (v.getChildAt(v.getChildCount() - 1) != null) {
                // Bottom test example: with a 3000 px child inside a 1000 px scroll view, the end
                // is reached at a scrollY of 2000 or more.
                if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.
                        getMeasuredHeight()) && scrollY > oldScrollY) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    if (layoutManager instanceof LinearLayoutManager) {
                        pastVisiblesItems = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    } else if (layoutManager instanceof GridLayoutManager) {
                        pastVisiblesItems = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    } else {
                        throw new RuntimeException("LayoutManager should be LinearLayoutManager,GridLayoutManager");
                    }

                    // Example: 5 attached children starting at position 15 cover index 19, so with
                    // 20 items 5 + 15 ≥ 20 and loadMore runs.
                    if (!isLoadDataing && !isLoadAllData && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        isLoadDataing = true;
                        loadListener.loadMore();
                    }
                }
            }
        }
    }

    public void setLoadListener(NestedBothWayLoadMoreListener.LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setLoadingData(boolean flag) {
        isLoadDataing = flag;
    }

    public void setLoadAllData(boolean flag) {
        isLoadAllData = flag;
    }

    public void setLoadAllLostData(boolean flag) {
        isLoadAllLostData = flag;
    }

    public interface LoadListener {
        void loadMore();

        void loadLostData(int firstPosition);
    }

}
