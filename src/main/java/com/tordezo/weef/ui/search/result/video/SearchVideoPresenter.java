/*
 * Handles navigation and paging for the search video results. The fragment injects the first
 * page's list and the keyword. loadMore then fetches later pages through SearchModel, appends them
 * to that same list, and reports back through notifyAdapter whether another page may exist. The
 * navigation methods only start activities with an id or keyword taken from the tapped item.
 */
package com.tordezo.weef.ui.search.result.video;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.SearchResultBean;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.ISearchData;
import com.tordezo.weef.model.impl.SearchModel;
import com.tordezo.weef.ui.album.AlbumActivity;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.video.VideoActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoPresenter extends BasePresenter<ISearchVideoView> implements ISearchVideoPresenter {

    private ISearchData iSearchData;

    /**
     * Replaced by setList with the fragment's list; loadMore appends to it, and gotoVideoActivity
     * indexes it by grid position.
     */
    public List<VideoBean> list = new ArrayList<>();
    private String keyWord;
    /**
     * The page already shown; it starts at 1 because the first page arrives through setList.
     */
    private int page = 1;
    /**
     * Page size, also used by the fragment to judge whether the first page was full.
     */
    public int limit = 20;
    /**
     * The last known answer; it is kept across failures, so an error does not change the footer.
     */
    private boolean showLoadMore = true;

    public SearchVideoPresenter(Context context) {
        super(context);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setList(List<VideoBean> list) {
        this.list = list;
    }

    @Override
    public void initDataModel() {
        // Must run before loadMore, which uses iSearchData.
        iSearchData = new SearchModel();
    }

    @Override
    public void queryAlbum(String keyWord) {
        AlbumActivity.startAlbumActivity(context, keyWord);
    }

    @Override
    public void queryAlbumDetail(VideoBean videoBean) {
        AlbumDetailActivity.startAlbumDetailActivity(context, videoBean.getId());
    }

    @Override
    public void gotoVideoActivity(int position) {
        VideoActivity.startVideoActivity(context, list.get(position).getId());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadMore() {
        // Advanced before the request, and onError steps it back so the same page is asked for
        // next time; for example, from page 1 this requests page 2 with limit 20.
        page++;
        iSearchData.searchData(page, limit, keyWord, new IDataCallBack<SearchResultBean>() {

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }


            @Override
            public void onSuccess(SearchResultBean searchResultBean) {
                ArrayList<VideoBean> tempList = (ArrayList<VideoBean>) searchResultBean.getRows();
                // Appends to the list shared with the grid adapter before the view redraws.
                list.addAll(tempList);
                // a full page means more results may follow
                if (searchResultBean.getRows().size() == limit) {
                    // For example, 20 rows keep paging on, while 8 rows mean the last page was
                    // reached.
                    showLoadMore = true;
                } else {
                    showLoadMore = false;
                }
                // When no view is attached, the rows are still appended but nothing is redrawn.
                if (getView() != null) {
                    getView().notifyAdapter(showLoadMore);
                }
            }

            @Override
            public void onError() {
                page--;
                if (getView() != null) {
                    // Reports the previous showLoadMore so that the view clears its loading flag
                    // and paging can be retried.
                    getView().notifyAdapter(showLoadMore);
                }
            }
        });
    }
}
