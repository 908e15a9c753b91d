/*
 * Loads and holds the feed of followed users for ConcernFragment and handles its actions. refresh
 * and loadMore set paging state in a RefreshLoadUtil and both go through getConcernData. On
 * success it replaces the suggested users, replaces or appends videos, and tells the view to show
 * either the video feed or the suggestions. The public recommendUsers and videos lists are read by
 * the adapters, so the position arguments of the action methods are indexes into them. Every
 * callback checks getView() for null before touching the view.
 */
package com.tordezo.weef.ui.dynamic.concern;

import android.content.Context;
import android.util.ArrayMap;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.ConcernDataBean;
import com.tordezo.weef.bean.FollowStatusBean;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConcernPresenter extends BasePresenter<IConcernView> implements IConcernPresenter {
    /**
     * Replaced on every fetch, including load-more pages, and read directly by the adapters.
     */
    public ArrayList<UserBean> recommendUsers = new ArrayList<>();
    /**
     * Replaced by a refresh and appended to by loadMore.
     */
    public ArrayList<VideoBean> videos = new ArrayList<>();
    private RefreshLoadUtil refreshLoadUtil = new RefreshLoadUtil(8);
    private IVideoData iVideoData;
    private IUserData iUserData;
    private IFavourData iFavourData;

    public ConcernPresenter(Context context) {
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
        // Resets paging before the fetch, so the success callback sees isRefresh and clears the
        // old videos.
        refreshLoadUtil.refresh();
        getConcernData();
    }

    @Override
    public void loadMore() {
        // The id of the last loaded video is the paging cursor. This needs at least one loaded
        // video; the fragment only attaches the load-more listener while videos are shown.
        refreshLoadUtil.loadMore(videos.get(videos.size() - 1).getId());
        getConcernData();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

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
        // The user object is captured before the async call, so the callback updates that same
        // object.
        UserBean user = recommendUsers.get(position);
        iUserData.follow(user.getId(), 1, new IDataCallBack<FollowStatusBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(FollowStatusBean object) {
                // The follow status returned by the server is stored on the user, then the
                // suggestion rows are redrawn.
                user.setFollowStatus(object.getFollowStatus());
                if (getView() != null) {
                    getView().notifyMayKnowUsers();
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
        // toggle: 1 = like, 0 = unlike
        VideoBean video = videos.get(position);
        // Any value other than 0 counts as liked. For example, isLike 0 with likeCount 5 sends 1,
        // and on success becomes isLike 1 with likeCount 6.
        int likeValue = video.getIsLike() == 0 ? 1 : 0;
        iFavourData.favour(videos.get(position).getId(), videos.get(position).getUser().getId(), likeValue, new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess() {
                video.setIsLike(likeValue);
                video.setLikeCount(likeValue == 1 ?
                        video.getLikeCount() + 1 : video.getLikeCount() - 1);
                if (getView() != null) {
                    // The video is found again in the list instead of reusing position, in case
                    // the list changed while the request was in flight. A result of -1 means it is
                    // gone, so no animation plays.
                    int index = videos.indexOf(video);
                    if (likeValue == 1 && index >= 0) {
                        getView().showFavourAnim(index);
                    }
                    // Passes false so only the video list redraws, and keeps the current load-more
                    // state.
                    getView().notifyAllAdapter(refreshLoadUtil.isShowLoadMore(), false);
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
        Map<String, String> map = new ArrayMap<>();
        map.put("page", "无关注动态动态页");
        MobclickAgent.onEvent(context, "followAllUser", map);

        // Collects the ids of all current suggestions in list order; an empty list sends an empty
        // array.
        long[] followIds = new long[recommendUsers.size()];
        for (int i = 0; i < recommendUsers.size(); i++) {
            followIds[i] = recommendUsers.get(i).getId();
        }
        iUserData.batchFollow(followIds, 1, new IListDataCallBack<UserBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(List<UserBean> datas) {
                // A full refresh follows, so videos from the newly followed users can appear.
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
        // Reports a play of the video at position; the result is not used.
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
            // The cover image address is built by putting a fixed host in front of the stored
            // cover path.
            getView().showShare(1, 2, videos.get(position).getId(),
                    videos.get(position).getTitle(), videos.get(position).getSummary(),
                    "http://media-bucket.example/" + videos.get(position).getCoverImgUrl());
        }
    }

    private void getConcernData() {
        // The paging values held in RefreshLoadUtil are sent as strings.
        iVideoData.getDynamicConcernData(String.valueOf(refreshLoadUtil.sinceId), String.valueOf(refreshLoadUtil.limit),
                String.valueOf(refreshLoadUtil.maxId),
                new IDataCallBack<ConcernDataBean>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(ConcernDataBean object) {
                        // Suggestions are cleared even on load-more pages, while videos are
                        // cleared only on a refresh.
                        recommendUsers.clear();
                        if (refreshLoadUtil.isRefresh()) {
                            videos.clear();
                        }
                        if (object.getRecommendUsers() != null && object.getRecommendUsers().size() > 0) {
                            recommendUsers.addAll(object.getRecommendUsers());
                        }
                        if (object.getVideos() != null && object.getVideos().size() > 0) {
                            videos.addAll(object.getVideos());
                        }

                        // Passes this response's video count, or 0 when the list is null, so
                        // RefreshLoadUtil can decide whether more pages may follow.
                        refreshLoadUtil.showLoadMore(object.getVideos() != null ? object.getVideos().size() : 0);

                        // The decision rests on the total list, not on this page. An empty first
                        // page shows the suggestions, while an empty later page keeps the videos
                        // already loaded.
                        if (videos.size() == 0) {
                            if (getView() != null) {
                                getView().showMayKnowUsers();
                            }
                        } else {
                            if (getView() != null) {
                                getView().showVideos();
                            }
                            if (refreshLoadUtil.isRefresh()) {
                                if (getView() != null) {
                                    getView().notifyAllAdapter(refreshLoadUtil.isShowLoadMore(), true);
                                }
                            } else {
                                if (getView() != null) {
                                    getView().notifyAllAdapter(refreshLoadUtil.isShowLoadMore(), false);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFinish() {
                        // Stops the spinner after both success and error. onError does nothing
                        // else, so a failed fetch leaves the current screen as it was.
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }
}
