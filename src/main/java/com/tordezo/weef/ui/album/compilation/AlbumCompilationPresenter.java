/*
 * Loads one section's albums page by page into a list that the grid adapter is built on, and tells
 * the view when to redraw it. refresh resets to page 1 and loadMore advances the page. Both set
 * isRefresh and then call getData, whose callback reads isRefresh to decide between showing the
 * empty state, replacing the list or appending to it. The section id must be set before the first
 * refresh, or requests go out for section 0.
 */
package com.tordezo.weef.ui.album.compilation;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.CartoonStarBean;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.IAlbumData;
import com.tordezo.weef.model.impl.AlbumModel;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AlbumCompilationPresenter extends BasePresenter<IAlbumCompilationView> implements IAlbumCompilationPresenter {

    private IAlbumData iAlbumData;

    /**
     * Given to the adapter as its data, so items are changed in place here and never replaced with
     * a new list.
     */
    List<CartoonStarBean> list = new ArrayList<>();
    private long sectionId;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Page size sent with each request.
     */
    private int limit = 50;
    /**
     * Read inside the async callback, so it reflects whichever of refresh or loadMore ran last.
     */
    private boolean isRefresh = false;

    public AlbumCompilationPresenter(Context context) {
        super(context);

    }

    public void setSectionId(long sectionId){
        this.sectionId = sectionId;
    }

    @Override
    public void initDataModel() {
        iAlbumData = new AlbumModel();
    }

    @Override
    public void refresh() {
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void loadMore() {
        page++;
        isRefresh = false;
        getData();
    }

    @Override
    public void getData() {
        // The three null arguments leave those request parameters unset.
        iAlbumData.getAlbumList(sectionId, page, limit, null, null, null, new IListDataCallBack<CartoonStarBean>() {
            @Override
            public void onSuccess(List<CartoonStarBean> list) {
                // An empty first page shows the empty state without clearing the list, so any
                // items from an earlier load stay in it.
                if (isRefresh && list.size() == 0) { //第一次,结果是空的

                    if (getView() != null) {
                        getView().showDefault();
                    }

                } else {

                    // Otherwise items are appended, including when a later page is empty. For
                    // example, a refresh returning 12 items replaces the list with those 12, and a
                    // following page of 5 makes it 17.
                    if (isRefresh) AlbumCompilationPresenter.this.list.clear();
                    AlbumCompilationPresenter.this.list.addAll(list);
                    if (getView() != null) {
                        // Always passes true, whatever the page size.
                        getView().notifyAdapter(true);
                    }
                }
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void gotoAlbumDetail(int position) {
        // The position must be a valid index into list.
        AlbumDetailActivity.startAlbumDetailActivity(context,list.get(position).getId());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
