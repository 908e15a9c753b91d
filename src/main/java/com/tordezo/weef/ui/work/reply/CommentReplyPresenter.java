/*
 * Drives a screen showing one comment and the replies under it, keeping the top comment in bean
 * and the loaded replies in list. refresh or loadMore first set the paging cursor in
 * refreshLoadUtil and then call getData. On a refresh, the result overwrites the top comment from
 * the server's extras and replaces the list; otherwise it is appended. Like, delete and follow
 * requests go through the models built in initDataModel, which must run before any request. Local
 * state changes only in success callbacks, before the view is told to redraw, and every position
 * argument indexes list.
 */
package com.tordezo.weef.ui.work.reply;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.CommentBean;
import com.tordezo.weef.bean.CommentReplyDataBean;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.ReplyExtraBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.ICommentData;
import com.tordezo.weef.model.IFavourData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.CommentModel;
import com.tordezo.weef.model.impl.FavourModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.ui.work.WorkDetailActivity;
import com.tordezo.weef.utils.RefreshLoadUtil;
import com.tordezo.weef.utils.SPManager;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyPresenter extends BasePresenter<ICommentReplyView> implements ICommentReplyPresenter {

    /**
     * Top comment shown above the replies; a refresh that returns extras overwrites its fields in
     * place, so a bean passed to setBean is changed too.
     */
    private CommentBean bean = new CommentBean();
    private long commId = 0;
    private String videoId = null;
    private ICommentData iCommentData;
    private IUserData iUserData;
    private IFavourData iFavourData;
    /**
     * Loaded replies in display order; each position argument indexes this list, and its last
     * row's id is the cursor for the next page.
     */
    List<CommentBean> list = new ArrayList<>();
    /**
     * Pages of 10 replies; a page with fewer rows hides the load-more footer.
     */
    private RefreshLoadUtil refreshLoadUtil = new RefreshLoadUtil(10);
    /**
     * Header data from the last refresh that returned extras; it stays null until then, and
     * gotoWorkDetail then shows a toast instead of opening the work.
     */
    ReplyExtraBean replyExtraBean;


    public CommentReplyPresenter(Context context) {
        super(context);
    }

    public void setCommId(long id) {
        this.commId = id;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setBean(CommentBean bean) {
        this.bean = bean;
    }

    @Override
    public void initDataModel() {
        iCommentData = new CommentModel();
        iUserData = new UserModel();
        iFavourData = new FavourModel();
    }

    @Override
    public void refresh() {
        refreshLoadUtil.refresh();
        getData();
    }

    @Override
    public void loadMore() {
        // Requires at least one loaded row: the last row's id becomes maxId, so the next page
        // starts after it.
        refreshLoadUtil.loadMore(list.get(list.size()-1).getId());
        getData();
    }

    @Override
    public void getData() {

        iCommentData.getReplyList(commId, refreshLoadUtil.sinceId, refreshLoadUtil.maxId, refreshLoadUtil.limit, videoId, new IDataCallBack<CommentReplyDataBean>() {
            @Override
            public void onSuccess(CommentReplyDataBean bean) {
                // The screen may have been detached while the request was in flight; the result is
                // then dropped.
                if (getView() == null) {
                    return;
                }
                List<CommentBean> rows = bean.getRows();

                // isRefresh stays true from refresh() until the next loadMore(), so only a first
                // page replaces the top comment and clears the list.
                if (refreshLoadUtil.isRefresh()) {
                    if (bean.getExtras() != null) {
                        // Copies each extras field into the existing bean rather than replacing
                        // it, so holders of that object see the new values.
                        CommentBean commentBean = CommentReplyPresenter.this.bean;
                        commentBean.setId(bean.getExtras().getId());
                        CommentReplyPresenter.this.bean.setLikeCount(bean.getExtras().getLikeCount());
                        CommentReplyPresenter.this.bean.setIsLike(bean.getExtras().getIsLike());
                        CommentReplyPresenter.this.bean.setReplyCount(bean.getExtras().getReplyCount());
                        CommentReplyPresenter.this.bean.setCreateTime(bean.getExtras().getCreateTime());
                        CommentReplyPresenter.this.bean.setIsDelete(bean.getExtras().getIsDelete());
                        CommentReplyPresenter.this.bean.setContent(bean.getExtras().getContent());
                        CommentReplyPresenter.this.bean.setUser(bean.getExtras().getUser());
                        replyExtraBean = bean.getExtras();
                        getView().showVideoInfo(bean.getExtras());
                    }
                    list.clear();
                }
                list.addAll(rows);
                // With limit 10, a page of 10 rows keeps the footer and a page of 7 hides it.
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

            }
        });
    }

    @Override
    public void reply(int position){
        // A deleted reply (isDelete 1) can't be answered, so the tap is ignored.
        if (list.get(position).getIsDelete() != 1) {
            // Sends the top comment's id with the tapped reply's author name, reply id and author
            // id, so the answer threads under the same top comment.
            getView().showReply(bean.getId(), list.get(position).getUser().getNickname(), list.get(position).getId(), list.get(position).getUser().getId());
        }
    }

    @Override
    public void reply() {
        if (getView() != null) {
            getView().showReply(bean.getId(), bean.getUser().getNickname(), bean.getUser().getId());
        }
    }

    @Override
    public void favour() {
        // Toggle: a current isLike of 0 sends 1 to like; any other value sends 0 to unlike.
        final int value = (bean.getIsLike() == 0) ? 1 : 0;
        iFavourData.favourComment(bean.getId(), bean.getUser().getId(), value, new ICallBack() {
            @Override
            public void onSuccess() {
                bean.setIsLike(value);
                // Example: liking at likeCount 5 gives 6, and unliking at 6 gives 5.
                bean.setLikeCount((value == 1) ? bean.getLikeCount() + 1 : bean.getLikeCount() - 1);
                if (getView() != null) {
                    getView().favour(value == 1, bean.getLikeCount());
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
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void follow() {
        // Sends 1 for the top comment's author and shows the status the server returns rather than
        // assuming one.
        iUserData.follow(bean.getUser().getId(), 1, new IDataCallBack<FollowStatusBean>() {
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
    public void favourCommentReply(final int position) {
        final int value = (list.get(position).getIsLike() == 0) ? 1 : 0;
        final CommentBean reply = list.get(position);
        iFavourData.favourCommentReply(reply.getId(), reply.getUser().getId(), value, new ICallBack() {
            @Override
            public void onSuccess() {
                int likeCount = reply.getLikeCount();
                reply.setLikeCount((value == 1) ? likeCount + 1 : likeCount - 1);
                reply.setIsLike((value == 1) ? 1 : 0);
                if (getView() != null) {
                    // The animation plays only on a like; an unlike just redraws the list.
                    if (value == 1) {
                        getView().showFavourAnim(position);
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
    public void showDeleteCommentPop(View v, final int position) {
        // The delete menu opens only for a reply that isn't already deleted and was written by the
        // signed-in user.
        if (list.get(position).getIsDelete() != 1 && list.get(position).getUser().getId() == SPManager.getCurrentUserId()) {
            getView().showDelete(v, position);
        }
    }

    @Override
    public void showDeleteDialog(int position) {
        getView().showConfirmDeleteDialog(position);
    }

    @Override
    public void deleteComment(final int position) {
        final CommentBean reply = list.get(position);
        iCommentData.deleteCommentReply(reply.getId(), new ICallBack() {
            @Override
            public void onSuccess() {
                // Marks the row deleted instead of removing it, so later rows keep their positions
                // and the paging cursor stays the same.
                reply.setIsDelete(1);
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
    public void showTopDeleteDialog(View view) {
        // Applies the same not-deleted and own-comment check to the top comment.
        if (bean.getIsDelete() != 1 && bean.getUser().getId() == SPManager.getCurrentUserId()) {
            getView().showTopDelete(view);
        }
    }

    @Override
    public void deleteTopComment() {
        iCommentData.deleteComment(this.bean.getId(), new ICallBack() {
            @Override
            public void onSuccess() {
                // Deleting the top comment closes the screen, and the cast means the view
                // implementation must be an Activity.
                if (getView() != null) {
                    ((Activity) getView()).finish();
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
    public void gotoWorkDetail() {
        // Opens the work only if a refresh delivered extras whose video has a non-empty title;
        // videoId must then hold a decimal integer for Integer.valueOf.
        if(replyExtraBean != null && !TextUtils.isEmpty(replyExtraBean.getVideo().getTitle())){
            WorkDetailActivity.startWorkDetailActivity(context, Integer.valueOf(videoId));
        }else {
            ToastUtil.show("该配音作品已删除...");
        }

    }

    @Override
    public void gotoOthersHome() {
        OthersHomeActivity.startOthersHomeActivity(context, bean.getUser().getId());
    }

    @Override
    public void gotoOthersHome(int position) {
        OthersHomeActivity.startOthersHomeActivity(context, list.get(position).getUser().getId());
    }
}
