/*
 * Loads one album's details and its videos page by page, keeps the latest response for favourite
 * toggling, and drives the detail view through callbacks. refresh and loadMore set the page and
 * isRefresh, then call getAlbumVideo. Its callback fills the header only on the first success,
 * shows the empty state for an empty first page, and otherwise replaces or extends list. It then
 * tells the view whether paging should continue. setTopicId must run before the first refresh, and
 * favourite does nothing until a response has arrived.
 */
package com.tordezo.weef.ui.album.detail;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.AlbumDetailBean;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IAlbumData;
import com.tordezo.weef.model.IFavouriteData;
import com.tordezo.weef.model.impl.AlbumModel;
import com.tordezo.weef.model.impl.FavouriteModel;
import com.tordezo.weef.ui.video.VideoActivity;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailPresenter extends BasePresenter<IAlbumDetailView> implements IAlbumDetailPresenter {

    private IFavouriteData iFavouriteData;
    private IAlbumData iAlbumData;

    /**
     * Latest response. favourite reads its favourite flag and updates it.
     */
    private AlbumDetailBean albumBean;
    private long topicId;
    /**
     * Tracks the description's expanded state, so zoom can flip it.
     */
    private boolean isOpen = false;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    /**
     * A page with exactly this many videos is taken to mean more may follow.
     */
    private int limit = 20;
    private boolean isRefresh = false;
    /**
     * The header is filled from the first successful response only. Later refreshes update
     * albumBean but do not refill the header.
     */
    private boolean isFirst = true;
    /**
     * Kept between calls so that onError can send the view the last known value.
     */
    private boolean showLoadMore = false;

    /**
     * Videos in display order, indexed by gotoVideo.
     */
    public List<VideoBean> list = new ArrayList<>();

    public AlbumDetailPresenter(Context context) {
        super(context);
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    @Override
    public void initDataModel() {
        iAlbumData = new AlbumModel();
        iFavouriteData = new FavouriteModel();
    }

    @Override
    public void refresh() {
        page = 1;
        isRefresh = true;
        getAlbumVideo();
    }

    @Override
    public void loadMore() {
        page++;
        isRefresh = false;
        getAlbumVideo();
    }

    @Override
    public void zoom() {

        // Flips the state and calls the matching view method, so repeated taps alternate between
        // open and close.
        if (isOpen) {
            isOpen = false;
            getView().close();
        } else {
            isOpen = true;
            getView().open();
        }

    }

    @Override
    public void getAlbumVideo() {
        iAlbumData.getAlbumDetail(topicId, page, limit, new IDataCallBack<AlbumDetailBean>() {
            @Override
            public void onSuccess(AlbumDetailBean bean) {

                albumBean = bean;

                if (isFirst) {
                    if (getView() != null) {
                        getView().fillData(bean);
                    }
                    isFirst = false;

                }
                // An empty first page shows the empty state and leaves the list uncleared.
                if (isRefresh && bean.getVideos().size() == 0) { //第一次,结果是空的
                    if (getView() != null) {
                        getView().showDefault();
                    }
                } else {

                    // A refresh replaces the list and a later page appends to it. For example, 20
                    // items on page 1 followed by 20 on page 2 gives 40.
                    if (isRefresh) list.clear();
                    list.addAll(bean.getVideos());

                    // With a limit of 20, a page of 20 keeps paging open, while a page of 19 or
                    // fewer closes it.
                    if (bean.getVideos().size() == limit) showLoadMore = true;
                    else showLoadMore = false;
                    if (getView() != null) {
                        getView().notifyAdapter(showLoadMore);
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
                // A failed load-more gives its page back so the next attempt requests it again.
                if (!isRefresh && page > 1) page--;
                // Sends the previous paging flag unchanged, so the view releases its spinner and
                // loading state without changing whether more can load.
                if (getView() != null) {
                    getView().notifyAdapter(showLoadMore);
                }
            }
        });
    }

    @Override
    public void favourite() {

        // Before the first response there is no favourite state to toggle.
        if (albumBean == null) return;


        // Requests the opposite of the current state: 1 becomes 0, and any other value becomes 1.
        int value = albumBean.getIsFav() == 1 ? 0 : 1;
        iFavouriteData.favourite(topicId, 2, value
                , new ICallBack() {
                    @Override
                    public void onSuccess() {

                        // Local state and the button change only after the request succeeds. A
                        // failure leaves both unchanged.
                        albumBean.setIsFav(value);
                        if (getView() != null) {
                            getView().updateFavourite(value == 1);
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
    public void gotoVideo(int position) {
        // The position must be a valid index into list.
        VideoActivity.startVideoActivity(context, list.get(position).getId());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
