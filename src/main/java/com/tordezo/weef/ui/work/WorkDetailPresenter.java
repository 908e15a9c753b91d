package com.tordezo.weef.ui.work;

import android.content.Context;
import android.view.View;

import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.CommentBean;
import com.tordezo.weef.bean.CommentDataBean;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.VideoDetailBean;
import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.db.AppDatabase;
import com.tordezo.weef.model.ICommentData;
import com.tordezo.weef.model.IFavourData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.IVideoData;
import com.tordezo.weef.model.impl.CommentModel;
import com.tordezo.weef.model.impl.FavourModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.model.impl.VideoModel;
import com.tordezo.weef.ui.dub.DubActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.ui.work.reply.CommentReplyActivity;
import com.tordezo.weef.utils.RefreshLoadUtil;
import com.tordezo.weef.utils.SPManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the work detail screen. videoBean holds the loaded work and list the loaded
 * top-level comments; position arguments index into list.
 */
public class WorkDetailPresenter extends BasePresenter<IWorkDetailView> implements IWorkDetailPresenter {

    private long videoId;
    private VideoBean videoBean;
    private IVideoData iVideoData;
    private ICommentData iCommentData;
    private IFavourData iFavourData;
    private IUserData iUserData;
    private boolean isOpen = false;
    /**
     * CommentAdapter keeps this same list object, so rows are changed in place, never replaced.
     */
    List<CommentBean> list = new ArrayList<>();
    /**
     * Page size of 10 comments; showLoadMore compares each page's row count against it.
     */
    private RefreshLoadUtil refreshLoadUtil = new RefreshLoadUtil(10);

    public WorkDetailPresenter(Context context) {
        super(context);
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    @Override
    public void initDataModel() {
        iVideoData = new VideoModel();
        iCommentData = new CommentModel();
        iFavourData = new FavourModel();
        iUserData = new UserModel();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Loads the work, then the first page of its comments.
     */
    @Override
    public void getData() {
        iVideoData.getWorkDetail(videoId, new IDataCallBack<VideoBean>() {
            @Override
            public void onSuccess(VideoBean bean) {
                if (getView() == null) {
                    return;
                }
                videoBean = bean;
                getView().fillData(bean);
                refresh();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void refresh() {
        refreshLoadUtil.refresh();
        getCommentData();
    }

    @Override
    public void loadMore() {
        // The last row's id becomes the max-id cursor for the next page.
        refreshLoadUtil.loadMore(list.get(list.size() - 1).getId());
        getCommentData();
    }

    @Override
    public void getCommentData() {
        // Whether this page replaces or extends the list is decided by the refreshLoadUtil state,
        // which refresh() or loadMore() sets just before the call.
        iCommentData.getCommentList(videoId, refreshLoadUtil.sinceId, refreshLoadUtil.maxId, refreshLoadUtil.limit, new IDataCallBack<CommentDataBean>() {
            @Override
            public void onSuccess(CommentDataBean bean) {
                if (getView() == null) {
                    return;
                }
                List<CommentBean> rows = bean.getRows();
                if (refreshLoadUtil.isRefresh()) {
                    list.clear();
                    getView().setCommentCount(bean.getTotal());
                    // An empty first page shows the placeholder, which opens the comment input.
                    if (rows.size() == 0) {
                        getView().showDefault();
                        return;
                    }
                }
                list.addAll(rows);
                // A full page (10 rows) keeps the load-more footer; a shorter one hides it.
                refreshLoadUtil.showLoadMore(rows.size());
                getView().notifyAdapter(refreshLoadUtil.isShowLoadMore());
            }

            @Override
            public void onError() {

            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {
                // Ends the pull-to-refresh spinner, also when the request failed.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void share() {
        if (videoBean != null) {
            String imgUrl = "http://video-storage.example/" + videoBean.getCoverImgUrl();
            getView().showShareDialog(videoBean.getId(), videoBean.getTitle(), videoBean.getSummary(), imgUrl);
        }
    }

    /**
     * Dubbing needs the course video of this work, which carries the subtitles, clip and
     * background track. A local draft of that course video overrides its VIP scope, as on the
     * course video screen.
     */
    @Override
    public void gotoDub() {
        if (videoBean == null) {
            return;
        }
        iVideoData.getVideoDetail(videoBean.getVideoId(), new IDataCallBack<VideoDetailBean>() {
            @Override
            public void onSuccess(VideoDetailBean data) {
                VideoBean course = data.getVideoInfo();
                VoiceDub voiceDub = AppDatabase.getInstance(BaseApp.getsContext()).voiceDubDao().findByVideoId(course.getId());
                if (voiceDub != null) {
                    course.setVipScope(voiceDub.getVipScope());
                }
                DubActivity.startDubActivity(context, course);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void gotoVip() {
        // The VIP page needs a logged-in user, so others go to login first.
        if (SPManager.getLogin()) {
            VipActivity.startVipActivity(context);
        } else {
            LoginActivity.startLoginActivity(context, true);
        }
    }

    @Override
    public void deleteComment(final int position) {
        iCommentData.deleteComment(list.get(position).getId(), new ICallBack() {
            @Override
            public void onSuccess() {
                // The row stays in the list and is only flagged as deleted, so positions held by
                // the view stay valid.
                list.get(position).setIsDelete(1);
                if (getView() != null) {
                    getView().notifyAdapter(refreshLoadUtil.isShowLoadMore());
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void zoom() {
        // isOpen starts false, so the first tap opens the description.
        if (isOpen) {
            isOpen = false;
            getView().close();
        } else {
            isOpen = true;
            getView().open();
        }
    }

    @Override
    public void showDeleteDialog(int position) {
        getView().showConfirmDeleteDialog(position);
    }

    @Override
    public void showComment() {
        getView().showComment();
    }

    @Override
    public void showDeleteCommentPop(View view, int position) {
        // The delete popup is offered only for the current user's own comments that are not
        // already deleted.
        if (list.get(position).getIsDelete() != 1 && list.get(position).getUser().getId() == SPManager.getCurrentUserId()) {
            getView().showDelete(view, position);
        }
    }

    @Override
    public void showReply(int commentPosition) {
        // Comments marked deleted cannot be answered.
        CommentBean comment = list.get(commentPosition);
        if (comment.getIsDelete() != 1) {
            getView().showReply(comment.getId(), comment.getUser().getNickname());
        }
    }

    @Override
    public void gotoReplyList(int commentPosition) {
        CommentReplyActivity.startCommentReplyActivity(context, list.get(commentPosition).getId(), videoId, false);
    }

    @Override
    public void favourComment(final int commentPosition) {
        // Toggle: 0 means not liked, so send 1. Any other value sends 0.
        final CommentBean comment = list.get(commentPosition);
        final int value = (comment.getIsLike() == 0) ? 1 : 0;
        iFavourData.favourComment(comment.getId(), comment.getUser().getId(), value, new ICallBack() {
            @Override
            public void onSuccess() {
                comment.setLikeCount((value == 1) ? comment.getLikeCount() + 1 : comment.getLikeCount() - 1);
                comment.setIsLike(value);
                if (getView() != null) {
                    // The animation plays only when liking, not when unliking.
                    if (value == 1) {
                        getView().showFavourAnim(commentPosition);
                    }
                    getView().notifyAdapter(refreshLoadUtil.isShowLoadMore());
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void favour() {
        if (videoBean == null) {
            return;
        }
        // Same toggle as favourComment, on the work itself.
        final int value = (videoBean.getIsLike() == 0) ? 1 : 0;
        iFavourData.favour(videoBean.getId(), videoBean.getUser().getId(), value, new ICallBack() {
            @Override
            public void onSuccess() {
                // Local state changes only after the server accepts the toggle, and the count
                // moves by exactly one.
                videoBean.setIsLike(value);
                videoBean.setLikeCount((value == 1) ? videoBean.getLikeCount() + 1 : videoBean.getLikeCount() - 1);
                if (getView() != null) {
                    getView().favour(value == 1, videoBean.getLikeCount());
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void follow() {
        if (videoBean == null) {
            return;
        }
        // Always sends 1; the view shows whatever status the server returns.
        iUserData.follow(videoBean.getUser().getId(), 1, new IDataCallBack<FollowStatusBean>() {
            @Override
            public void onSuccess(FollowStatusBean followStatusBean) {
                if (getView() != null) {
                    getView().updateFollowStatus(followStatusBean.getFollowStatus());
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void gotoOthersHome(int commentPosition) {
        OthersHomeActivity.startOthersHomeActivity(context, list.get(commentPosition).getUser().getId());
    }

    @Override
    public void gotoOthersHome() {
        if (videoBean != null) {
            OthersHomeActivity.startOthersHomeActivity(context, videoBean.getUser().getId());
        }
    }
}
