/*
 * Holds the state of the video detail screen and carries out its actions. requestData loads the
 * detail once and fills the author, the video bean and three public lists that the navigation
 * methods index by position. Actions that need the video or author (favorite, share, startDub,
 * gotoOtherHome) do nothing while these are still null, which is the case until a detail load
 * succeeds. Results go back to the view through IVideoView, guarded by a null check in the
 * asynchronous callbacks.
 */
package com.tordezo.weef.ui.video;

import android.content.Context;

import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.VideoDetailBean;
import com.tordezo.weef.bean.VideoRankUserBean;
import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.db.AppDatabase;
import com.tordezo.weef.model.IDubData;
import com.tordezo.weef.model.IFavourData;
import com.tordezo.weef.model.IFavouriteData;
import com.tordezo.weef.model.IVideoData;
import com.tordezo.weef.model.impl.DubModel;
import com.tordezo.weef.model.impl.FavourModel;
import com.tordezo.weef.model.impl.FavouriteModel;
import com.tordezo.weef.model.impl.VideoModel;
import com.tordezo.weef.ui.dub.DubActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.ui.work.WorkDetailActivity;
import com.tordezo.weef.utils.SPManager;

import java.util.ArrayList;
import java.util.List;

public class VideoPresenter extends BasePresenter<IVideoView> implements IVideoPresenter {

    private UserBean userBean;
    private VideoBean videoBean;
    /**
     * Tracks whether the panel is open; it starts closed, so the first zoom opens it.
     */
    private boolean isOpen = false;
    private IVideoData iVideoData;
    private IFavourData iFavourData;
    private IFavouriteData iFavouriteData;
    private IDubData iDubData;
    private String userId;

    /**
     * Public so views can read them; the goto methods index these lists by adapter position.
     */
    public List<VideoBean> videoList = new ArrayList<>();
    public List<UserBean> completedList = new ArrayList<>();
    public List<VideoRankUserBean> rankList = new ArrayList<>();

    public VideoPresenter(Context context){
        super(context);
    }

    @Override
    public void initDataModel() {
        iVideoData = new VideoModel();
        iFavourData = new FavourModel();
        iFavouriteData = new FavouriteModel();
        iDubData = new DubModel();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void zoom() {
        // Flips the state and tells the view to match, e.g. false → true calls open(), and the
        // next call calls close().
        if (isOpen){
            isOpen = false;
            getView().close();
        }else {
            isOpen = true;
            getView().open();
        }
    }

    @Override
    public void requestData(long videoId) {
        iVideoData.getVideoDetail(videoId, new IDataCallBack<VideoDetailBean>() {
            @Override
            public void onSuccess(VideoDetailBean data) {
                userBean = data.getUser();
                videoBean = data.getVideoInfo();
                // Each list is appended to only when the response has entries; nothing here clears
                // it before adding.
                if (data.getRecommends() != null && data.getRecommends().size() > 0){
                    videoList.addAll(data.getRecommends());
                }
                boolean isNull = false;
                // isNull is true when the response has no completed users, whether the list is
                // null or empty, and notifyAdapter receives it.
                if (data.getCompletedUsers() == null || data.getCompletedUsers().size() <= 0){
                    isNull = true;
                }else {
                    completedList.addAll(data.getCompletedUsers());
                }
                if (data.getRankingUsers() != null &&  data.getRankingUsers().size() > 0){
                    rankList.addAll(data.getRankingUsers());
                }
                // The view may be detached by the time the response arrives, so it is updated only
                // when it is still present.
                if (getView() != null){
                    getView().fillData(videoBean,userBean, data.getCompletedCount());
                    getView().notifyAdapter(isNull);
                }
            }

            @Override
            public void onBegin() {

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
    public void favour(int index) {

    }

    @Override
    public void favorite() {
        if (videoBean == null){
            return;
        }

        // Requests the opposite of the current state, e.g. isFav 0 sends 1. The bean and the view
        // change only once the server call succeeds.
        int valueTmp = videoBean.getIsFav() == 0 ? 1 : 0;

        iFavouriteData.favourite(videoBean.getId(), 1, valueTmp, new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess() {
                int value = valueTmp;
                videoBean.setIsFav(value);
                if (getView() != null){
                    getView().updateFavourite(value == 1);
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
    public void share() {
        if (videoBean == null){
            return;
        }
        // The cover is stored as a relative path, so it gets the same storage-host prefix the
        // player fragment uses.
        String imgUrl = "http://video-storage.example/" + videoBean.getCoverImgUrl();
        // Unlike the callbacks, this calls getView() without a null check, so it assumes the view
        // is attached.
        getView().showShareDialog(videoBean.getId(), videoBean.getTitle(), videoBean.getSummary(), imgUrl);
    }

    @Override
    public void follow() {

    }

    @Override
    public void showMore() {

    }

    @Override
    public void startDub() {
        if (videoBean != null){
            // If a dub record for this video is stored locally, its vipScope is copied onto the
            // bean before the bean goes to DubActivity.
            VoiceDub voiceDub = AppDatabase.getInstance(BaseApp.getsContext()).voiceDubDao().findByVideoId(videoBean.getId());
            if (voiceDub != null){
                videoBean.setVipScope(voiceDub.getVipScope());
            }

            DubActivity.startDubActivity(context, videoBean);
        }
    }

    @Override
    public void gotoWork(int position) {
        // position must be within rankList, which holds entries only after requestData has
        // succeeded.
        WorkDetailActivity.startWorkDetailActivity(context, rankList.get(position).getDubvideoId());
    }

    @Override
    public void gotoCompleteWork(int position) {
        // position must be within completedList.
        WorkDetailActivity.startWorkDetailActivity(context, completedList.get(position).getDubvideoId());
    }

    @Override
    public void gotoVideo(int postion) {
        VideoActivity.startVideoActivity(context, videoList.get(postion).getId());
    }

    @Override
    public void gotoOtherHome() {
        if (userBean != null) {
            OthersHomeActivity.startOthersHomeActivity(context, userBean.getId());
        }
    }

    @Override
    public void gotoVip() {
        // Users who are not logged in are sent to the login screen instead of the VIP screen.
        if (SPManager.getLogin()){
            VipActivity.startVipActivity(context);
        }else {
            LoginActivity.startLoginActivity(context, true);
        }
    }
}
