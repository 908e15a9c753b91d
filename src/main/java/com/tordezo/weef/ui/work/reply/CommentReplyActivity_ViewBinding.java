/*
 * Binds the views of CommentReplyActivity's layout into the activity's fields, looking each one up
 * by id under a root view. Every lookup is required, so a missing view or a view of the wrong type
 * throws, and the message names the field it was meant for. Five of the views also get debounced
 * click listeners, and all of them forward to the activity's single onViewClicked handler. unbind
 * nulls the fields and detaches those listeners; it works once, and a second call throws
 * IllegalStateException.
 */
package com.tordezo.weef.ui.work.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class CommentReplyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks the bindings as already
   * cleared.
   */
  private CommentReplyActivity target;

  /**
   * Views that carry a click listener, kept here so unbind can detach the listeners after the
   * activity's own fields have been nulled.
   */
  private View rivHeadClickView;
  private View tvFollowClickView;
  private View ivFavourClickView;
  private View cslReplyClickView;
  private View cslVideoClickView;

  @UiThread
  public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
    // The window's decor view is the root, so lookups search the whole window; the content view
    // must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which must be fetched untyped first so the same instance can
    // receive a listener.
    View view;
    target.rcvReply = Utils.findRequiredViewAsType(source, R.id.rcv_reply, "field 'rcvReply'", RecyclerView.class);
    target.cslUser = Utils.findRequiredViewAsType(source, R.id.csl_user, "field 'cslUser'", ConstraintLayout.class);
    // The description string names both the field and the handler, so a missing view reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", ImageView.class);
    rivHeadClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so the shared handler can tell the five views apart by id.
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favour, "field 'ivFavour' and method 'onViewClicked'");
    target.ivFavour = Utils.castView(view, R.id.iv_favour, "field 'ivFavour'", ImageView.class);
    ivFavourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivFavourShimmer = Utils.findRequiredViewAsType(source, R.id.iv_favourShimmer, "field 'ivFavourShimmer'", ImageView.class);
    target.tvFavour = Utils.findRequiredViewAsType(source, R.id.tv_favour, "field 'tvFavour'", TextView.class);
    target.srlReply = Utils.findRequiredViewAsType(source, R.id.srl_reply, "field 'srlReply'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.csl_reply, "field 'cslReply' and method 'onViewClicked'");
    target.cslReply = Utils.castView(view, R.id.csl_reply, "field 'cslReply'", ConstraintLayout.class);
    cslReplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rivVideo = Utils.findRequiredViewAsType(source, R.id.riv_video, "field 'rivVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.csl_video, "field 'cslVideo' and method 'onViewClicked'");
    target.cslVideo = Utils.castView(view, R.id.csl_video, "field 'cslVideo'", ConstraintLayout.class);
    cslVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local and the field nulled before any clearing, so a repeated call hits the null
    // check and throws.
    CommentReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvReply = null;
    target.cslUser = null;
    target.rivHead = null;
    target.tvName = null;
    target.tvComment = null;
    target.tvTime = null;
    target.tvFollow = null;
    target.ivFavour = null;
    target.ivFavourShimmer = null;
    target.tvFavour = null;
    target.srlReply = null;
    target.cslReply = null;
    target.rivVideo = null;
    target.tvTitle = null;
    target.cslVideo = null;
    target.ivVip = null;

    // Removing each listener also drops the anonymous listener's reference to the activity.
    rivHeadClickView.setOnClickListener(null);
    rivHeadClickView = null;
    tvFollowClickView.setOnClickListener(null);
    tvFollowClickView = null;
    ivFavourClickView.setOnClickListener(null);
    ivFavourClickView = null;
    cslReplyClickView.setOnClickListener(null);
    cslReplyClickView = null;
    cslVideoClickView.setOnClickListener(null);
    cslVideoClickView = null;
  }
}
