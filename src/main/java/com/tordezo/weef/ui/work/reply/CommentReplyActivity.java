/*
 * Shows one comment at the top with its replies listed below, and acts as the view for
 * CommentReplyPresenter, which holds the data and makes the decisions. The ids read from the
 * launch intent in initView are handed to the presenter before initData's first refresh, and the
 * presenter calls back into notifyAdapter, showVideoInfo, showReply, the delete popups and the
 * like and follow updates. Swipe refresh, scroll-based loading and the adapter's tap and
 * long-press callbacks all go to the presenter. Reply text the server rejects for sensitive words
 * is kept in currentContent, so the reopened reply dialog starts with the same draft. One lazily
 * built PopupWindow is shared by the top-comment delete action and the per-reply delete action.
 */
package com.tordezo.weef.ui.work.reply;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.bean.ReplyExtraBean;
import com.tordezo.weef.recyclerview.LoadMoreListener;
import com.tordezo.weef.ui.dialog.CenterConfirmDialogFragment;
import com.tordezo.weef.ui.dialog.comment.CommentPresenter;
import com.tordezo.weef.ui.dialog.comment.WorkCommentDialogFragment;
import com.tordezo.weef.utils.AnimUtil;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.utils.SetTimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Works as an MVP view: layout and user events are handled here, while loading, paging, deleting,
 * liking and following are passed to the presenter, which answers through the ICommentReplyView
 * methods below.
 */
public class CommentReplyActivity extends BaseActivity<ICommentReplyView, CommentReplyPresenter> implements ICommentReplyView {
  @BindView(R.id.iv_favourShimmer)
  ImageView ivFavourShimmer;
  @BindView(R.id.iv_vip)
  ImageView ivVip;
  @BindView(R.id.riv_head)
  ImageView rivHead;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_comment)
  TextView tvComment;
  @BindView(R.id.tv_follow)
  TextView tvFollow;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_favour)
  TextView tvFavour;
  @BindView(R.id.iv_favour)
  ImageView ivFavour;
  @BindView(R.id.rcv_reply)
  RecyclerView rcvReply;
  @BindView(R.id.srl_reply)
  SwipeRefreshLayout srlReply;
  @BindView(R.id.riv_video)
  ImageView rivVideo;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.csl_reply)
  ConstraintLayout cslReply;
  @BindView(R.id.csl_user)
  ConstraintLayout cslUser;
  @BindView(R.id.csl_video)
  ConstraintLayout cslVideo;

  /**
   * Both ids stay 0 when the intent has no videoId extra; in that case the presenter is never
   * given ids by this activity.
   */
  long commId = 0;
  long videoId = 0;

  private LoadMoreListener loadMoreListener;
  /**
   * Built on first use by showTopDelete or showDelete and reused after that, so tvDelete is
   * re-bound every time it is shown.
   */
  PopupWindow popupWindow;
  TextView tvDelete;
  CommentReplyAdapter adapter;
  /**
   * Chooses the page label in the analytics events and the adapter's mode; showVideoInfo and
   * onViewClicked read the same intent extra directly.
   */
  boolean isFromMsg = false;
  /**
   * Draft passed into the next reply dialog: it is set to the rejected text on status 1 and
   * cleared on any other status; it is null before the first reply.
   */
  String currentContent;
  long currentCommentId;
  String currentHint;
  long currentParentUid;
  /**
   * Set only by the four-argument showReply and read only when showSensitiveDialog gets flag 1.
   */
  long currentReplyId;

  @Override
  public int setLayout(int layoutId) {
    return R.layout.activity_comment_reply;
  }

  @Override
  public void initPresenter() {
    presenter = new CommentReplyPresenter(this);

  }

  @Override
  public void initView() {
    initToolbar("评论详情", 0, "");
    // startCommentReplyActivity always puts all three extras, so activities launched through it
    // always take this branch.
    if (getIntent().hasExtra("videoId")) {
      commId = getIntent().getLongExtra("commId", 0);
      videoId = getIntent().getLongExtra("videoId", 0);
      isFromMsg = getIntent().getBooleanExtra("isFromMsg", false);

      presenter.setVideoId(String.valueOf(videoId));
      presenter.setCommId(commId);
    }
    // Hidden by default; showVideoInfo shows it again only when the activity was opened from a
    // message.
    cslVideo.setVisibility(View.GONE);

    srlReply.setColorSchemeColors(getResources().getColor(R.color.text_green));
    // A pull reloads the list through the presenter, and notifyAdapter stops the spinner when the
    // data arrives.
    srlReply.setOnRefreshListener(() -> presenter.refresh());

    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    rcvReply.setLayoutManager(layoutManager);
    adapter = new CommentReplyAdapter(this, presenter);
    adapter.setFromMsg(isFromMsg);
    rcvReply.setAdapter(adapter);

    // Asks the presenter for the next page while scrolling; its loading and all-loaded flags are
    // reset in notifyAdapter after each result.
    loadMoreListener = new LoadMoreListener(this);
    loadMoreListener.setLoadListener(() -> presenter.loadMore());
    rcvReply.addOnScrollListener(loadMoreListener);

    adapter.setItemClickListener(position -> presenter.reply(position));
    // Logs the long-press event with a page label chosen by isFromMsg, then lets the presenter
    // decide whether to show the delete popup for that row.
    adapter.setItemLongClickListener((view, position) -> {
      if (isFromMsg) {
        Map<String, String> map = new ArrayMap<>();
        map.put("page", "带作品评论页");
        MobclickAgent.onEvent(this, "longpress_comment", map);
      } else {
        Map<String, String> map = new ArrayMap<>();
        map.put("page", "评论页");
        MobclickAgent.onEvent(this, "longpress_comment", map);
      }
      presenter.showDeleteCommentPop(view, position);
    });

    // Long-pressing the top comment's user area asks the presenter about deleting the top comment;
    // returning false leaves the event unconsumed.
    cslUser.setOnLongClickListener(view -> {
      presenter.showTopDeleteDialog(view);
      return false;
    });
  }

  @Override
  public void initData() {
    // First load; it depends on the ids that initView passed to the presenter.
    presenter.refresh();
  }


  /**
   * 跳转到带作品评论页
   *
   * @param context
   * @param commId
   * @param videoId
   */
  public static void startCommentReplyActivity(Context context, long commId, long videoId, boolean isMsg) {
    Intent intent = new Intent();
    intent.setClass(context, CommentReplyActivity.class);
    intent.putExtra("commId", commId);
    intent.putExtra("videoId", videoId);
    intent.putExtra("isFromMsg", isMsg);
    context.startActivity(intent);
  }

  //刷新完成
  @Override
  public void notifyAdapter(boolean hasMore) {
    // Clears the loading flag so the next scroll can trigger loadMore again; hasMore sets both the
    // adapter footer and whether the listener treats the list as fully loaded. For example,
    // hasMore false hides the footer and calls setLoadAllData(true).
    srlReply.setRefreshing(false);
    loadMoreListener.setLoadingData(false);
    adapter.setShowLoadMore(hasMore);
    if (hasMore) {
      loadMoreListener.setLoadAllData(false);
    } else {
      loadMoreListener.setLoadAllData(true);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showReply(long commentId, String hint, long parentUid) {
    // remembered so the sensitive-word dialog can reopen the same reply
    currentCommentId = commentId;
    currentHint = hint;
    currentParentUid = parentUid;
    // Type 2 with a null reply id targets the comment itself; the dialog is pre-filled with
    // currentContent, so rejected text comes back.
    WorkCommentDialogFragment dialogFragment = WorkCommentDialogFragment.newInstance(videoId, 2, hint, commentId, null, parentUid);
    dialogFragment.setContent(currentContent);
    dialogFragment.setCommentCallback(new CommentPresenter.CommentCallback() {
      @Override
      public void callback(int status, String content) {
        // Status 1 means sensitive words: the text is kept and flag 0 sends the retry back to this
        // two-argument overload. Any other status clears the draft and refreshes the list.
        if (status == 1) {
          currentContent = content;
          showSensitiveDialog(0);
        } else {
          currentContent = "";
          presenter.refresh();
        }
      }
    });
    dialogFragment.show(getSupportFragmentManager(), "reply");
  }

  @Override
  public void showReply(long commentId, String hint, long replyId, long parentUid) {
    // remembered so the sensitive-word dialog can reopen the same reply
    currentCommentId = commentId;
    currentHint = hint;
    currentParentUid = parentUid;
    currentReplyId = replyId;
    // The reply id is passed as a string so the new reply answers that specific reply and not the
    // top comment.
    WorkCommentDialogFragment dialogFragment = WorkCommentDialogFragment.newInstance(videoId, 2, hint, commentId, String.valueOf(replyId), parentUid);
    dialogFragment.setContent(currentContent);
    dialogFragment.setCommentCallback(new CommentPresenter.CommentCallback() {
      @Override
      public void callback(int status, String content) {
        if (status == 1) {
          currentContent = content;
          // Flag 1 sends the retry back to the four-argument overload with the stored reply id.
          showSensitiveDialog(1);

        } else {
          currentContent = "";
          presenter.refresh();
        }
      }
    });
    dialogFragment.show(getSupportFragmentManager(), "ReplyComment");
  }

  /**
   * Rebuilds the failed reply dialog from the current* fields, so it relies on the showReply call
   * that set them; flag 0 picks the comment overload and any other value picks the reply overload.
   */
  public void showSensitiveDialog(int flag) {
    CenterConfirmDialogFragment centerConfirmDialogFragment = CenterConfirmDialogFragment
        .newInstance(R.drawable.dialog_memo_name, "评论失败", "你的内容含有敏感词汇", "重新编辑");

    centerConfirmDialogFragment.setSureListener(new CenterConfirmDialogFragment.SureListener() {
      @Override
      public void sure() {
        if (flag == 0) {
          showReply(currentCommentId, currentHint, currentParentUid);
        } else {
          showReply(currentCommentId, currentHint, currentReplyId, currentParentUid);
        }
        centerConfirmDialogFragment.dismiss();
      }
    });

    centerConfirmDialogFragment.show(getSupportFragmentManager(), "SensitiveDialog");
  }

  @Override
  public void updateFollowStatus(int status) {
    // Status 0 gives an enabled follow button, 1 a disabled followed state, and any other value
    // the disabled mutual-follow state.
    if (status == 0) {
      tvFollow.setEnabled(true);
      tvFollow.setText("关注");
      tvFollow.setTextColor(getResources().getColor(R.color.text_green));
      tvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.common_add), null, null, null);
    } else if (status == 1) {
      tvFollow.setEnabled(false);
      tvFollow.setText("已关注");
      tvFollow.setTextColor(getResources().getColor(R.color.text_grey));
      tvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.follow_has), null, null, null);
    } else {
      tvFollow.setEnabled(false);
      tvFollow.setText("相互关注");
      tvFollow.setTextColor(getResources().getColor(R.color.text_grey));
      tvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.follow_each_other), null, null, null);
    }
  }

  @Override
  public void favour(boolean use, int favourAnim) {
    // favourAnim is the count to display: with use false and a count of 0 or less the placeholder
    // string is shown, so (false, 0) gives the placeholder and the normal icon, while (true, 5)
    // shows "5" and the selected icon.
    if (use) {
      tvFavour.setText(String.valueOf(favourAnim));
      ivFavour.setBackgroundResource(R.drawable.favour_select);
    } else {
      if (favourAnim <= 0) {
        tvFavour.setText(getResources().getString(R.string.work_favour));
        ivFavour.setBackgroundResource(R.drawable.favour_normal);
      } else {
        tvFavour.setText(String.valueOf(favourAnim));
        ivFavour.setBackgroundResource(R.drawable.favour_normal);
      }
    }
    // The animation plays only when liking, never when unliking.
    if (use) {
      AnimUtil.showFavourAnim(ivFavour, ivFavourShimmer);
    }
  }

  @Override
  public void showFavourAnim(int position) {
    // The adapter animates the like on the row at this position.
    adapter.setFavourPosition(position);
  }

  @Override
  public void showTopDelete(View view) {
    // Built once and shared with showDelete; a background drawable is set along with
    // outside-touchable so that a touch outside the popup closes it.
    if (popupWindow == null) {
      View testView = LayoutInflater.from(this).inflate(R.layout.layout_comment_delete, null);
      tvDelete = testView.findViewById(R.id.tv_delete);

      popupWindow = new PopupWindow(testView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      popupWindow.setAnimationStyle(R.style.PopAnimStyle);
      popupWindow.setOutsideTouchable(true);
      popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }
    // Re-bound on every show because showDelete binds the same view to a different action;
    // otherwise a tap would run whichever action was bound last.
    tvDelete.setOnClickListener((v) -> {
      showTopConfirmDeleteDialog();
      popupWindow.dismiss();
    });
    // Closes a popup that is already open, so the one shown below is anchored to the view just
    // pressed.
    if (popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
    // fall back to default size while the popup has not been measured yet
    int height = tvDelete.getHeight() == 0 ? 108 : tvDelete.getHeight();
    int width = tvDelete.getWidth() == 0 ? 240 : tvDelete.getWidth();

    // Centres the popup over the anchor and lifts it: with a 720x200 anchor and the 240x108
    // fallback, offSetX = (720-240)/2 = 240 and offSetY = -200-36 = -236, so the popup's top sits
    // 36 px above the anchor's top edge.
    int offSetX = (view.getWidth() - width) / 2;
    int offSetY = -view.getHeight() - height / 3;
    popupWindow.showAsDropDown(view, offSetX, offSetY);
  }

  @Override
  public void showDelete(View view, int position) {
    if (popupWindow == null) {
      View testView = LayoutInflater.from(this).inflate(R.layout.layout_comment_delete, null);
      tvDelete = testView.findViewById(R.id.tv_delete);

      popupWindow = new PopupWindow(testView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      popupWindow.setAnimationStyle(R.style.PopAnimStyle);
      popupWindow.setOutsideTouchable(true);
      popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }
    tvDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isFromMsg) {
          Map<String, String> map = new ArrayMap<>();
          map.put("page", "带作品评论页");
          MobclickAgent.onEvent(CommentReplyActivity.this, "click_deleteComment", map);
        } else {
          Map<String, String> map = new ArrayMap<>();
          map.put("page", "评论页");
          MobclickAgent.onEvent(CommentReplyActivity.this, "click_deleteComment", map);
        }

        // The presenter decides whether to confirm, which leads to showConfirmDeleteDialog for the
        // same position.
        presenter.showDeleteDialog(position);
        popupWindow.dismiss();
      }
    });
    if (popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
    // fall back to default size while the popup has not been measured yet
    int height = tvDelete.getHeight() == 0 ? 108 : tvDelete.getHeight();
    int width = tvDelete.getWidth() == 0 ? 240 : tvDelete.getWidth();

    int offSetX = (view.getWidth() - width) / 2;
    int offSetY = -view.getHeight() - height / 3;
    popupWindow.showAsDropDown(view, offSetX, offSetY);
  }


  @Override
  public void showConfirmDeleteDialog(int position) {
    // Confirming deletes the reply at this position through the presenter; cancelling only closes
    // the dialog.
    CenterConfirmDialogFragment centerConfirmDialogFragment = CenterConfirmDialogFragment
        .newInstance(R.drawable.default_delete_tip, getResources().getString(R.string.dialog_delete_tip),
            getResources().getString(R.string.dialog_delete_tip_content),
            getResources().getString(R.string.delete_confirm), getResources().getString(R.string.cancel));
    centerConfirmDialogFragment.setSureListener(() -> {
      presenter.deleteComment(position);
      centerConfirmDialogFragment.dismiss();
    });
    centerConfirmDialogFragment.setCancelListener(() -> centerConfirmDialogFragment.dismiss());
    centerConfirmDialogFragment.show(getSupportFragmentManager(), "DeleteDialog");
  }

  @Override
  public void showTopConfirmDeleteDialog() {
    // Same dialog as above, but confirming deletes the top comment instead of a reply row.
    CenterConfirmDialogFragment centerConfirmDialogFragment = CenterConfirmDialogFragment
        .newInstance(R.drawable.default_delete_tip, getResources().getString(R.string.dialog_delete_tip),
            getResources().getString(R.string.dialog_delete_tip_content),
            getResources().getString(R.string.delete_confirm), getResources().getString(R.string.cancel));
    centerConfirmDialogFragment.setSureListener(() -> {
      presenter.deleteTopComment();
      centerConfirmDialogFragment.dismiss();
    });
    centerConfirmDialogFragment.setCancelListener(() -> centerConfirmDialogFragment.dismiss());
    centerConfirmDialogFragment.show(getSupportFragmentManager(), "DeleteDialog");
  }

  @Override
  public void showVideoInfo(ReplyExtraBean mReplyExtraBean) {

    // Fills the header from the bean; only VIP values 0 and 1 change the badge, and any other
    // value leaves its current visibility.
    GlideUtil.set(this, mReplyExtraBean.getUser().getAvatar(),
        R.drawable.default_avatar, rivHead, true, 0);

    tvName.setText(mReplyExtraBean.getUser().getNickname());
    if (mReplyExtraBean.getUser().getIsVip() == 0) {
      ivVip.setVisibility(View.GONE);
    } else if (mReplyExtraBean.getUser().getIsVip() == 1) {
      ivVip.setVisibility(View.VISIBLE);
    }
    tvComment.setText(mReplyExtraBean.getContent());
    tvTime.setText(SetTimeUtil.setTime(mReplyExtraBean.getCreateTime()));


    // The follow button is hidden for the current user's own comment; otherwise follow statuses 0,
    // 1 and 2 are mapped as in updateFollowStatus, and any other value leaves the button
    // unchanged.
    if (SPManager.getCurrentUserId() == mReplyExtraBean.getUser().getId()) {
      tvFollow.setVisibility(View.GONE);
    } else {
      if (mReplyExtraBean.getUser().getFollowStatus() == 0) {
        tvFollow.setEnabled(true);
        tvFollow.setText("关注");
        tvFollow.setTextColor(getResources().getColor(R.color.text_green));
        tvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.common_add), null, null, null);
      } else if (mReplyExtraBean.getUser().getFollowStatus() == 1) {
        tvFollow.setEnabled(false);
        tvFollow.setText("已关注");
        tvFollow.setTextColor(getResources().getColor(R.color.text_grey));
        tvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.follow_has), null, null, null);
      } else if (mReplyExtraBean.getUser().getFollowStatus() == 2) {
        tvFollow.setEnabled(false);
        tvFollow.setText("相互关注");
        tvFollow.setTextColor(getResources().getColor(R.color.text_grey));
        tvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.follow_each_other), null, null, null);
      }
    }

    // A like count of 0 shows the placeholder string instead of a number.
    if (mReplyExtraBean.getLikeCount() == 0) {
      tvFavour.setText(getResources().getString(R.string.work_favour));
    } else {
      tvFavour.setText(String.valueOf(mReplyExtraBean.getLikeCount()));
    }

    if (mReplyExtraBean.getIsLike() == 1) {
      ivFavour.setBackgroundResource(R.drawable.favour_select);
    } else {
      ivFavour.setBackgroundResource(R.drawable.favour_normal);
    }

    //    if this is from msg Activity
    if (getIntent().getBooleanExtra("isFromMsg", false)) {
      cslVideo.setVisibility(View.VISIBLE);
      // An empty video title is treated as a deleted work: the cover is hidden and a grey notice
      // is shown in its place.
      if (TextUtils.isEmpty(mReplyExtraBean.getVideo().getTitle())) {
        rivVideo.setVisibility(View.GONE);
        tvTitle.setText("该配音作品已删除...");
        tvTitle.setTextColor(getResources().getColor(R.color.text_grey));
      } else {
        tvTitle.setText(mReplyExtraBean.getVideo().getTitle());
        tvTitle.setTextColor(getResources().getColor(R.color.text_black));
        GlideUtil.set(this, mReplyExtraBean.getVideo().getCoverImgUrl(),
            R.drawable.default_video145x82, rivVideo, false, 16);
      }
    }

  }

  /**
   * csl_video is clickable only after showVideoInfo has made it visible, which happens only for
   * activities opened from a message.
   */
  @OnClick({R.id.tv_follow, R.id.iv_favour, R.id.riv_head, R.id.csl_reply, R.id.csl_video})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.csl_video:
        Map<String, String> mapa = new ArrayMap<>();
        mapa.put("source", "评论回复消息_评论回复列表页");
        MobclickAgent.onEvent(this, "into_workPage",mapa);
        presenter.gotoWorkDetail();
        break;
      // Follow and like taps log an event whose page label depends on the isFromMsg extra before
      // the presenter acts.
      case R.id.tv_follow:
        if (getIntent().getBooleanExtra("isFromMsg", false)) {
          Map<String, String> map = new ArrayMap<>();
          map.put("page", "带消息作品评论页");
          MobclickAgent.onEvent(this, "followUser", map);
        } else {
          Map<String, String> map = new ArrayMap<>();
          map.put("page", "作品评论页");
          MobclickAgent.onEvent(this, "followUser", map);
        }
        presenter.follow();
        break;
      case R.id.iv_favour:
        if (getIntent().getBooleanExtra("isFromMsg", false)) {
          Map<String, String> map = new ArrayMap<>();
          map.put("page", "带作品评论页");
          MobclickAgent.onEvent(this, "click_likeCommen", map);
        } else {
          Map<String, String> map = new ArrayMap<>();
          map.put("page", "评论页");
          MobclickAgent.onEvent(this, "click_likeCommen", map);
        }
        presenter.favour();
        break;
      case R.id.riv_head:
        presenter.gotoOthersHome();
        break;
      // The no-argument reply targets the top comment, not a row in the list.
      case R.id.csl_reply:
        presenter.reply();
        break;
    }
  }

  /**
   * Both are no-ops; the swipe spinner is the only progress indicator, and notifyAdapter stops it.
   */
  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }
}
