/*
 * Holds the hot feed's data and paging state and answers the view's actions. refresh and loadMore
 * set page and isRefresh, then getHotData fetches one page. Its callback merges the result into
 * recommendUsers and videos and tells the view through notifyAllAdapter. follow and favour send a
 * request for the video at a position, update the cached beans and redraw the lists. The
 * navigation methods open another activity with the id found at a position in one of the two
 * lists.
 */
package com.tordezo.weef.ui.dynamic.hot;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.ConcernDataBean;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IFavourData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.IVideoData;
import com.tordezo.weef.model.impl.FavourModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.model.impl.VideoModel;
import com.tordezo.weef.ui.morefriends.school.SchoolFriendsActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.ui.work.WorkDetailActivity;

import java.util.ArrayList;

public class HotPresenter extends BasePresenter<IHotView> implements IHotPresenter {

    /**
     * These lists are changed in place by the callbacks and indexed by the positions the view
     * passes to the other methods.
     */
    public ArrayList<UserBean> recommendUsers = new ArrayList<>();
    public ArrayList<VideoBean> videos = new ArrayList<>();

    private IVideoData iVideoData;
    private IUserData iUserData;
    private IFavourData iFavourData;

    /**
     * page starts at 1 and counts pages of limit videos. The fetch callback reads isRefresh when
     * the response arrives, and it decides whether the lists are replaced or appended.
     */
    private int page = 1;
    private int limit = 8;
    private boolean isRefresh = false;

    /**
     * Stays true until a response returns fewer than limit videos. Errors, follows and likes send
     * it to the view unchanged.
     */
    private boolean showLoadMore = true;

    public HotPresenter(Context context) {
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
        page = 1;
        isRefresh = true;
        getHotData();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request, and onError steps it back so that a failed page
        // is fetched again next time.
        page++;
        isRefresh = false;
        getHotData();
    }

    @Override
    public void getHotData() {
        iVideoData.getDynamicHotData(page, limit, new IDataCallBack<ConcernDataBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(ConcernDataBean concernDataBeans) {
                // Recommended users are replaced only on refresh. Videos are cleared only on
                // refresh, so load-more appends to them.
                if(isRefresh) {
                    recommendUsers.clear();
                    videos.clear();
                }

                if(isRefresh && concernDataBeans.getRecommendUsers() != null && concernDataBeans.getRecommendUsers().size() > 0) {
                    recommendUsers.addAll(concernDataBeans.getRecommendUsers());
                }
                if(concernDataBeans.getVideos() != null && concernDataBeans.getVideos().size() > 0) {
                    videos.addAll(concernDataBeans.getVideos());
                }
                // A full page means more may follow. With a limit of 8, a response of 8 videos
                // keeps load-more on, while 5 videos or none turn it off.
                if(concernDataBeans.getVideos() != null && limit == concernDataBeans.getVideos().size())
                {
                    showLoadMore = true;
                }
                else
                {
                    showLoadMore = false;
                }
                // Only a refresh also asks the view to redraw the user row.
                if(isRefresh)
                {
                    if(getView() != null)
                    {
                        getView().notifyAllAdapter(showLoadMore, true);
                    }
                }
                else
                {
                    if(getView() != null)
                    {
                        getView().notifyAllAdapter(showLoadMore, false);
                    }
                }
            }

            @Override
            public void onError() {
                // A refresh keeps page at 1, so only load-more has an increment to undo.
                if(!isRefresh)
                    page--;
                if(getView() != null)
                {
                    getView().notifyAllAdapter(showLoadMore, false);
                }
            }

            @Override
            public void onFinish() {
                if(getView() != null){
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void follow(final int position) {
        // The author id is captured before the request, so the callback matches authors by id even
        // if the list changes in the meantime.
        long authorId = videos.get(position).getUser().getId();
        iUserData.follow(authorId, 1, new IDataCallBack<FollowStatusBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(FollowStatusBean followStatusBean) {
                // Every cached video by the same author gets the new status, so all of that
                // author's rows show it.
                for(VideoBean videoBean : videos)
                {
                    if(videoBean.getUser().getId() == authorId)
                    {
                        videoBean.getUser().setFollowStatus(followStatusBean.getFollowStatus());
                    }
                }
                if(getView() != null){
                    getView().notifyAllAdapter(showLoadMore, false);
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
    public void favour(final int position) {
        // Toggles the like: 0 becomes 1 and any other value becomes 0.
        final int value;
        if(videos.get(position).getIsLike() == 0)
            value = 1;
        else
            value = 0;
        VideoBean video = videos.get(position);
        iFavourData.favour(video.getId(), video.getUser().getId(), value, new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess() {
                video.setIsLike(value);
                // For example, a like on a video with 10 likes makes it 11, and an unlike makes it
                // 9.
                video.setLikeCount(value == 1 ? video.getLikeCount() + 1 : video.getLikeCount() - 1);
                if(getView() != null){
                    // The animation plays only for a new like, on the video's current row.
                    int index = videos.indexOf(video);
                    // indexOf returns -1 when a refresh has replaced the list during the request,
                    // and then no animation is shown.
                    if(value == 1 && index >= 0)
                        getView().showFavourAnim(index);
                    getView().notifyAllAdapter(showLoadMore, false);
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
    public void submitPlay(int position) {
        // Reports a play of the video at this position with 2 as the second argument, and the
        // callback ignores the result.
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
        if(getView() != null){
            // Passes 1 and 2 as the dialog's first two arguments and builds the image address from
            // a fixed prefix plus the cover path.
            getView().showShare(1, 2, videos.get(position).getId(), videos.get(position).getTitle(), videos.get(position).getSummary(),
                    "http://media.example/" + videos.get(position).getCoverImgUrl());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void gotoMore() {
        SchoolFriendsActivity.startSchoolFriendsActivity(context,2);
    }

    @Override
    public void gotoWorkDetail(int position) {
        WorkDetailActivity.startWorkDetailActivity(context,videos.get(position).getId());
    }

    @Override
    public void gotoOthersHome(int position) {
        // Reads from the recommended-users list, while gotoVideoOthersHome takes the author of a
        // video instead.
        OthersHomeActivity.startOthersHomeActivity(context,recommendUsers.get(position).getId());
    }

    @Override
    public void gotoVideoOthersHome(int position) {
        OthersHomeActivity.startOthersHomeActivity(context,videos.get(position).getUser().getId());
    }
}
