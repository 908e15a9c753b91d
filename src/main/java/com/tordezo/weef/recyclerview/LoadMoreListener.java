/*
 * Asks a LoadListener for the next page when a RecyclerView stops scrolling with its last item
 * visible. isLoadDataing blocks repeat requests until the caller clears it with
 * setLoadingData(false), and setLoadAllData(true) stops requests altogether. A layout manager that
 * is neither a LinearLayoutManager nor a GridLayoutManager throws.
 */
package com.tordezo.weef.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Describe: recyclerview 加载更多
 */

public class LoadMoreListener extends RecyclerView.OnScrollListener {
    private Context context;
    private int mLastVisibleItemPosition;
    private boolean isLoadDataing = false;
    private boolean isLoadAllData = false;
    private LoadListener loadListener;

    public LoadMoreListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        //这里可以监听RecycleView 滑动到了某个位置
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        if (layoutManager instanceof LinearLayoutManager) {
            mLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            mLastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            throw new RuntimeException("LayoutManager should be LinearLayoutManager,GridLayoutManager");
        }
        // Needs at least one attached child and the idle state. Example: with 30 items, a last
        // visible index of 29 meets 29 ≥ 29 and fires once.
        if (visibleItemCount > 0 &&
                newState == RecyclerView.SCROLL_STATE_IDLE &&
                mLastVisibleItemPosition >= totalItemCount - 1 && !isLoadDataing && !isLoadAllData) {
            // Set before the callback runs so that the next idle event cannot start a second load
            // while this one is pending.
            isLoadDataing = true;
            if (loadListener != null) {
                loadListener.loadMore();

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
