/*
 * Holds a list's paging cursor: refresh() zeroes both ids and flags a first page, loadMore()
 * stores the given id as maxId, and showLoadMore() checks for more pages.
 */
package com.tordezo.weef.utils;

public class RefreshLoadUtil {
    public  int sinceId;
    public  long maxId;
    public  int limit = 4;
    private boolean isRefresh = false;
    private boolean showLoadMore = true;


    public RefreshLoadUtil(int limit){
        this.limit = limit;
    }

    public void refresh() {
        sinceId = 0;
        maxId = 0;
        isRefresh = true;
    }

    public void loadMore(long maxId) {
        this.maxId = maxId;
        isRefresh = false;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isShowLoadMore() {
        return showLoadMore;
    }

    public void showLoadMore(int count) {
        // Only a full page keeps the footer: with limit 10, 10 rows show it and 9 hide it.
        if(limit == count){
            showLoadMore = true;
        }else{
            showLoadMore  = false;
        }
    }
}
