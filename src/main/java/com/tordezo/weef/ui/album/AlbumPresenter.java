/*
 * Fetches search results for a keyword ten items at a time and appends them to a list that the
 * view shows. getData requests the current page, and loadMore advances the page first. Each
 * success or error ends in a notifyAdapter call if the view is still attached. setKeyWord must be
 * called before getData.
 */
package com.tordezo.weef.ui.album;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.VideoDataBean;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.ISearchData;
import com.tordezo.weef.model.impl.SearchModel;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;

import java.util.ArrayList;

public class AlbumPresenter extends BasePresenter<IAlbumView> implements IAlbumPresenter {

    private ISearchData iSearchData;
    private String keyWord;
    /**
     * This list grows across pages and is never cleared here, and item positions from the view
     * index into it.
     */
    public ArrayList<VideoBean> list;
    private int page = 1;
    private int limit = 10;
    /**
     * Kept between requests, so an error reports the last known paging state.
     */
    private boolean showLoadMore = false;

    public AlbumPresenter(Context context) {
        super(context);
        list = new ArrayList<>();
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public void initDataModel() {
        iSearchData = new SearchModel();
    }

    @Override
    public void getData() {
        iSearchData.searchTopic(page, limit, keyWord, new IDataCallBack<VideoDataBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(VideoDataBean videoDataBean) {
                // A full page suggests that more may follow: 10 rows gives true, while 7 rows
                // gives false.
                if (videoDataBean.getRows().size() == limit) {
                    showLoadMore = true;
                } else {
                    showLoadMore = false;
                }

                list.addAll(videoDataBean.getRows());

                if (getView() != null) {
                    getView().notifyAdapter(showLoadMore);
                }
            }

            @Override
            public void onError() {
                // Stops the page number from falling below 1.
                if (page > 1) {
                    page--;
                }
                if (getView() != null) {
                    getView().notifyAdapter(showLoadMore);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadMore() {
        // The page number advances before the request and is rolled back on error.
        page++;
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryAlbumDetail(int position) {
        AlbumDetailActivity.startAlbumDetailActivity(context, list.get(position).getId());
    }
}
