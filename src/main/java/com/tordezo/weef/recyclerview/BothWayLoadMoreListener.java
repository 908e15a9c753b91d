/*
 * Triggers paging callbacks for a RecyclerView in both directions. onScrollStateChanged asks the
 * LoadListener for more items when the list settles with its last item visible, and onScrolled
 * asks for earlier items while the user drags the list upward. Both paths share isLoadDataing, so
 * only one request runs at a time. The caller must call setLoadingData(false) when a load
 * finishes, and setLoadAllData or setLoadAllLostData(true) to stop either direction.
 */
package com.tordezo.weef.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class BothWayLoadMoreListener extends RecyclerView.OnScrollListener {

    private static final String TAG = "BothWayLoadMoreListener";
    private Context context;
    /**
     * The first visible position is written only in onScrollStateChanged, so the value later
     * passed to loadLostData comes from the last state change, not the current frame.
     */
    private int mLastVisibleItemPosition, mFirstVisibleItemPosition;
    private boolean isLoadDataing = false;
    private boolean isLoadAllData = false;
    private boolean isLoadAllLostData = false;
    private LoadListener loadListener;
    /***
     *
     * true : scroll up ；
     * false : scroll down
     *
     */
    private boolean scrollUp = false;

    public BothWayLoadMoreListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        // Only LinearLayoutManager and GridLayoutManager instances are accepted; any other layout
        // manager throws.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        if (layoutManager instanceof LinearLayoutManager) {
            mFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            mLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            mFirstVisibleItemPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            mLastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            throw new RuntimeException("LayoutManager should be LinearLayoutManager,GridLayoutManager");
        }
        //滚动到底的时候加载更多
        if (visibleItemCount > 0 &&
                newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItemPosition >= totalItemCount - 1
                && !isLoadDataing && !isLoadAllData) {
            // Example: with 20 items the last index is 19, so reaching position 19 while idle
            // starts one load, and the flag blocks repeats until it is reset.
            isLoadDataing = true;
            if (loadListener != null) {
                loadListener.loadMore();

            }
            return;
        }


    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A negative dy means the list scrolled back toward its start.
        if (dy < 0) {
            // 向上滑
            scrollUp = true;
        } else {
            // 下滑
            scrollUp = false;
        }
        //滚动到顶的时候加载更多
        if (recyclerView.getLayoutManager().getChildCount() > 0 && recyclerView.getScrollState() == 1
                && !isLoadDataing && scrollUp && !isLoadAllLostData) {
            // Scroll state 1 is SCROLL_STATE_DRAGGING, so earlier data is requested on any upward
            // drag while nothing is loading, not only when the first item reaches the top.
            isLoadDataing = true;
            if (loadListener != null) {
                loadListener.loadLostData(mFirstVisibleItemPosition);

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

    public void setLoadAllLostData(boolean flag) {
        isLoadAllLostData = flag;
    }

    public interface LoadListener {
        void loadMore();

        void loadLostData(int firstPosition);
    }
}
