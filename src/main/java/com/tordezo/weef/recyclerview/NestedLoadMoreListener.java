/*
 * Asks a LoadListener for the next page of a RecyclerView nested in a NestedScrollView when the
 * scroll view moves downward to the end of its last child. The layout manager is captured in the
 * constructor and read on each qualifying change to confirm the visible range reaches the last
 * item. isLoadDataing blocks repeat calls until setLoadingData(false), and setLoadAllData(true)
 * stops them.
 */
package com.tordezo.weef.recyclerview;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Describe: nestedscrollview下recyclerview加载更多
 */

public class NestedLoadMoreListener implements NestedScrollView.OnScrollChangeListener {

    private boolean isLoadDataing = false;
    private boolean isLoadAllData = false;
    private LoadListener loadListener;

    RecyclerView.LayoutManager layoutManager;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;

    public NestedLoadMoreListener(RecyclerView recyclerView) {
        layoutManager = recyclerView.getLayoutManager();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the scroll view's last child is measured. The end is reached when scrollY is at
        // least that child's height minus the scroll view's height, for example 2400 − 800 = 1600.
        if (v.getChildAt(v.getChildCount() - 1) != null) {
            if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.
                    getMeasuredHeight()) && scrollY > oldScrollY) {
                //code to fetch more data for endless scrolling
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                if (layoutManager instanceof LinearLayoutManager) {
                    pastVisiblesItems = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else if (layoutManager instanceof GridLayoutManager) {
                    pastVisiblesItems = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else {
                    throw new RuntimeException("LayoutManager should be LinearLayoutManager,GridLayoutManager");
                }

                // The first visible position plus the attached child count must reach the item
                // count, for example 12 + 8 ≥ 20.
                if (!isLoadDataing && !isLoadAllData && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    isLoadDataing = true;
                    loadListener.loadMore();
                }
            }
        }
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }


    public void setLoadingData(boolean flag) {
        isLoadDataing = flag;
    }


    public void setLoadAllData(boolean flag) {
        isLoadAllData = flag;
    }

    public interface LoadListener {
        void loadMore();

    }
}
