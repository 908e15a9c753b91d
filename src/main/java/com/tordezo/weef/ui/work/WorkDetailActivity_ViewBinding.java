package com.tordezo.weef.ui.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

/**
 * Binds WorkDetailActivity's views; the eight clickable ones go to onViewClicked.
 */
public class WorkDetailActivity_ViewBinding implements Unbinder {
  private WorkDetailActivity target;

  private View ibnMoreView;
  private View ibnZoomView;
  private View ivVipView;
  private View rivHeadView;
  private View tvFollowView;
  private View btnDubView;
  private View ivFavourView;
  private View tvCommentView;

  @UiThread
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ibnLeft = Utils.findRequiredViewAsType(source, R.id.ibn_left, "field 'ibnLeft'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ibnMore' and method 'onViewClicked'");
    target.ibnMore = Utils.castView(view, R.id.iv_more, "field 'ibnMore'", ImageButton.class);
    ibnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarVideo = Utils.findRequiredViewAsType(source, R.id.toolbar_video, "field 'toolbarVideo'", Toolbar.class);
    target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    target.constraintVideo = Utils.findRequiredViewAsType(source, R.id.constraint_video, "field 'constraintVideo'", ConstraintLayout.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_videoName, "field 'tvVideoName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibn_zoom, "field 'ibnZoom' and method 'onViewClicked'");
    target.ibnZoom = Utils.castView(view, R.id.ibn_zoom, "field 'ibnZoom'", ImageView.class);
    ibnZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    ivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHideScore = Utils.findRequiredViewAsType(source, R.id.tv_hideScore, "field 'tvHideScore'", TextView.class);
    target.constraintAccuracy = Utils.findRequiredViewAsType(source, R.id.constraint_accuracy, "field 'constraintAccuracy'", ConstraintLayout.class);
    target.ivAccuracy = Utils.findRequiredViewAsType(source, R.id.iv_accuracy, "field 'ivAccuracy'", ImageView.class);
    target.constraintFluency = Utils.findRequiredViewAsType(source, R.id.constraint_fluency, "field 'constraintFluency'", ConstraintLayout.class);
    target.ivFluency = Utils.findRequiredViewAsType(source, R.id.iv_fluency, "field 'ivFluency'", ImageView.class);
    target.constraintComplete = Utils.findRequiredViewAsType(source, R.id.constraint_complete, "field 'constraintComplete'", ConstraintLayout.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", ImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_workTime, "field 'tvWorkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dub, "field 'btnDub' and method 'onViewClicked'");
    target.btnDub = Utils.castView(view, R.id.btn_dub, "field 'btnDub'", Button.class);
    btnDubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcvComment'", RecyclerView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.srlComment = Utils.findRequiredViewAsType(source, R.id.srl_comment, "field 'srlComment'", SwipeRefreshLayout.class);
    target.nsvVideo = Utils.findRequiredViewAsType(source, R.id.nsv_video, "field 'nsvVideo'", NestedScrollView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvFavour = Utils.findRequiredViewAsType(source, R.id.tv_favour, "field 'tvFavour'", TextView.class);
    target.tvLastComment = Utils.findRequiredViewAsType(source, R.id.tv_lastComment, "field 'tvLastComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_favour, "field 'ivFavour' and method 'onViewClicked'");
    target.ivFavour = Utils.castView(view, R.id.iv_favour, "field 'ivFavour'", ImageView.class);
    ivFavourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFavourShimmer = Utils.findRequiredViewAsType(source, R.id.iv_favourShimmer, "field 'ivFavourShimmer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibnLeft = null;
    target.ibnMore = null;
    target.toolbarVideo = null;
    target.clBg = null;
    target.constraintVideo = null;
    target.tvVideoName = null;
    target.ibnZoom = null;
    target.tvDesc = null;
    target.ratingBar = null;
    target.tvGrade = null;
    target.ivVip = null;
    target.tvScore = null;
    target.tvHideScore = null;
    target.constraintAccuracy = null;
    target.ivAccuracy = null;
    target.constraintFluency = null;
    target.ivFluency = null;
    target.constraintComplete = null;
    target.ivComplete = null;
    target.rivHead = null;
    target.tvUserName = null;
    target.tvWorkTime = null;
    target.tvFollow = null;
    target.btnDub = null;
    target.rcvComment = null;
    target.llDefault = null;
    target.srlComment = null;
    target.nsvVideo = null;
    target.ivDefault = null;
    target.tvDefault = null;
    target.tvFavour = null;
    target.tvLastComment = null;
    target.ivFavour = null;
    target.ivFavourShimmer = null;
    target.tvComment = null;

    ibnMoreView.setOnClickListener(null);
    ibnMoreView = null;
    ibnZoomView.setOnClickListener(null);
    ibnZoomView = null;
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    btnDubView.setOnClickListener(null);
    btnDubView = null;
    ivFavourView.setOnClickListener(null);
    ivFavourView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
