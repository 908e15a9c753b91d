/*
 * Holds the latest-feed videos and recommended users, fetches pages through the video model and
 * updates the screen through ILatestView. refresh and loadMore set the paging state in
 * RefreshLoadUtil and then call getConcernData. On success, getConcernData replaces or extends
 * videos and calls notifyAllAdapter. Row actions read videos by adapter position, so each position
 * must index the current list. Follow and like change the beans in place on success and redraw the
 * whole list.
 */
package com.tordezo.weef.ui.dynamic.latest;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.LatestDataBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.IFavourData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.IVideoData;
import com.tordezo.weef.model.impl.FavourModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.model.impl.VideoModel;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.morefriends.MoreFriendsActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.ui.work.WorkDetailActivity;
import com.tordezo.weef.utils.RefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class LatestPresenter extends BasePresenter<ILatestView> implements ILatestPresenter {

    private IVideoData iVideoData;
    private IUserData iUserData;
    private IFavourData iFavourData;

    public ArrayList<UserBean> recommendUsers = new ArrayList<>();
    public ArrayList<VideoBean> videos = new ArrayList<>();

    /**
     * Paging state that getConcernData reads as sinceId, limit and maxId, and that decides whether
     * the view shows load-more.
     */
    private RefreshLoadUtil refreshLoadUtil = new RefreshLoadUtil(8);

    public LatestPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iVideoData = new VideoModel();
        iUserData = new UserModel();
        iFavourData = new FavourModel();
    }

    @Override
    public void refresh() {
        refreshLoadUtil.refresh();
        getConcernData();
    }

    @Override
    public void loadMore() {
        // The id of the last loaded video is the cursor for the next page, so videos must not be
        // empty when this is called.
        refreshLoadUtil.loadMore(videos.get(videos.size()-1).getId());
        getConcernData();
    }

    @Override
    public void gotoLogin() {
        LoginActivity.startLoginActivity(context, false);
    }

    @Override
    public void gotoMore() {
        MoreFriendsActivity.startMoreFriendsActivity(context);
    }

    @Override
    public void follow(int position) {
        // The author id is captured so that the callback can update every loaded video by this
        // author, not just the tapped row.
        long authorId = videos.get(position).getUser().getId();
        iUserData.follow(authorId, 1, new IDataCallBack<FollowStatusBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(FollowStatusBean followStatusBean) {
                // If three loaded videos share author 42, all three get the new follow status.
                for (VideoBean videoBean : videos){
                    if (videoBean.getUser().getId() == authorId){
                        videoBean.getUser().setFollowStatus(followStatusBean.getFollowStatus());
                    }
                }

                if (getView() != null) {
                    getView().notifyAllAdapter(refreshLoadUtil.isShowLoadMore());
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void gotoWorkDetail(int position) {
        WorkDetailActivity.startWorkDetailActivity(context, videos.get(position).getId());
    }

    @Override
    public void gotoOthersHome(int position) {
        OthersHomeActivity.startOthersHomeActivity(context, recommendUsers.get(position).getId());
    }

    @Override
    public void gotoVideoOthersHome(int position) {
        OthersHomeActivity.startOthersHomeActivity(context, videos.get(position).getUser().getId());
    }

    @Override
    public void favour(int position) {
        // Toggles the like: an isLike of 0 sends 1, and any other value sends 0.
        final int value = videos.get(position).getIsLike() == 0 ? 1 : 0;

        VideoBean video = videos.get(position);
        iFavourData.favour(video.getId(), video.getUser().getId(), value, new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess() {
                // The count moves only after the server succeeds, for example from 10 to 11 on a
                // like or from 11 to 10 on an unlike.
                video.setIsLike(value);
                video.setLikeCount(value == 1 ? (video.getLikeCount()+1):(video.getLikeCount()-1));

                if (getView() != null) {
                    // The animation plays for a like only, never for an unlike, on the video's
                    // current row.
                    int index = videos.indexOf(video);
                    if (value == 1 && index >= 0) {
                        getView().showFavourAnim(index);
                    }
                    getView().notifyAllAdapter(refreshLoadUtil.isShowLoadMore());
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void allFollow() {
        // Collects the ids of all recommended users for one batch follow. On success, a full
        // refresh reloads the feed.
        long[] ls = new long[recommendUsers.size()];
        for (int i = 0; i < recommendUsers.size(); i++){
            ls[i] = recommendUsers.get(i).getId();
        }

        iUserData.batchFollow(ls, 1, new IListDataCallBack<UserBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(List<UserBean> data) {
                refresh();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void submitPlay(int position) {
        // The callback ignores every outcome, so the play report never changes the view.
        iVideoData.submitPlay(videos.get(position).getId(), 2, new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void share(int position) {
        if (getView() != null) {
            // The cover path from the bean is joined to a fixed base to form an absolute URL for
            // the share dialog.
            getView().showShare(
                    1, 2, videos.get(position).getId(), videos.get(position).getTitle(),
                    videos.get(position).getSummary(), "http://media.example/" + videos.get(position).getCoverImgUrl());
        }
    }

    private void getConcernData(){
        // The paging values are sent as strings. A refresh or a loadMore must have set them just
        // before this call.
        iVideoData.getDynamicLatest(String.valueOf(refreshLoadUtil.sinceId), String.valueOf(refreshLoadUtil.limit), String.valueOf(refreshLoadUtil.maxId), new IDataCallBack<LatestDataBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(LatestDataBean latestDataBean) {
                // Recommended users are cleared on every fetch and are not refilled here.
                recommendUsers.clear();

                // A refresh replaces the list, while a loadMore appends the new rows after the
                // existing ones.
                if (refreshLoadUtil.isRefresh()){
                    videos.clear();
                }
                if (latestDataBean.getRows() != null && latestDataBean.getRows().size() > 0) {
                    videos.addAll(latestDataBean.getRows());
                }

                // Null rows count as 0, so RefreshLoadUtil still gets a page size for deciding
                // whether to show load-more.
                refreshLoadUtil.showLoadMore(latestDataBean.getRows() != null ? latestDataBean.getRows().size() : 0);
                if (refreshLoadUtil.isRefresh()){
                    if (getView() != null){
                        getView().notifyAllAdapter(refreshLoadUtil.isShowLoadMore());
                    }
                }else{
                    if (getView() != null){
                        getView().notifyAllAdapter((refreshLoadUtil.isShowLoadMore()));
                    }
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {
                // Runs after the fetch ends, so the pull-to-refresh spinner stops even when no
                // data came back.
                if (getView() != null){
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
