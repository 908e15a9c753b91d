/*
 * Connects VideoActivity's annotated fields to views found under a root view and routes clicks on
 * seven of them to onViewClicked. The constructor must run after the activity's layout is set,
 * because each lookup throws when its id is missing or the view has another type. It keeps the
 * clickable views in its own fields so unbind can later remove their listeners; unbind clears
 * every field, and a second call throws.
 */
package com.tordezo.weef.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
import com.tordezo.weef.view.DrawableCenterButton;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private VideoActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View ibnLeftView;
  private View ibnMoreView;
  private View ibnZoomView;
  private View rivHeadView;
  private View btnFavouriteView;
  private View btnDubView;
  private View ivVipView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not of the given class; the quoted text only feeds that message.
    target.toolbarVideo = Utils.findRequiredViewAsType(source, R.id.toolbar_video, "field 'toolbarVideo'", Toolbar.class);
    // Click targets are found as plain Views first, cast separately, and the uncast view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ibn_left, "field 'ibnLeft' and method 'onViewClicked'");
    target.ibnLeft = Utils.castView(view, R.id.ibn_left, "field 'ibnLeft'", ImageButton.class);
    ibnLeftView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls onViewClicked once; it captures target, so the view keeps the
    // activity reachable while the listener is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ibnMore' and method 'onViewClicked'");
    target.ibnMore = Utils.castView(view, R.id.iv_more, "field 'ibnMore'", ImageButton.class);
    ibnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_videoName, "field 'tvVideoName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibn_zoom, "field 'ibnZoom' and method 'onViewClicked'");
    target.ibnZoom = Utils.castView(view, R.id.ibn_zoom, "field 'ibnZoom'", ImageView.class);
    ibnZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", ImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_videoNum, "field 'tvVideoNum'", TextView.class);
    // line1 is kept as a plain View, so only its presence is checked, not its type.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.btn_favourite, "field 'btnFavourite' and method 'onViewClicked'");
    target.btnFavourite = Utils.castView(view, R.id.btn_favourite, "field 'btnFavourite'", DrawableCenterButton.class);
    btnFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.rcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcvRecommend'", RecyclerView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.rcvComplete = Utils.findRequiredViewAsType(source, R.id.rcv_complete, "field 'rcvComplete'", RecyclerView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.rcvRank = Utils.findRequiredViewAsType(source, R.id.rcv_rank, "field 'rcvRank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_dub, "field 'btnDub' and method 'onViewClicked'");
    target.btnDub = Utils.castView(view, R.id.btn_dub, "field 'btnDub'", Button.class);
    btnDubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clBg1 = Utils.findRequiredViewAsType(source, R.id.cl_bg1, "field 'clBg1'", ConstraintLayout.class);
    target.clBg2 = Utils.findRequiredViewAsType(source, R.id.cl_bg2, "field 'clBg2'", ConstraintLayout.class);
    // The VIP badge is clickable, but as a GONE view it gets no clicks while open() or close()
    // keep it hidden.
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    ivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same container id that fillData fills with the player fragment.
    target.constraintVideo = Utils.findRequiredViewAsType(source, R.id.constraint_video, "field 'constraintVideo'", ConstraintLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // Clearing target first makes a second call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer points at views of the old layout; any
    // later use of them throws NullPointerException.
    target.toolbarVideo = null;
    target.ibnLeft = null;
    target.ibnMore = null;
    target.tvVideoName = null;
    target.ratingBar = null;
    target.tvDesc = null;
    target.ibnZoom = null;
    target.rivHead = null;
    target.tvFlag = null;
    target.tvUserName = null;
    target.tvVideoNum = null;
    target.line1 = null;
    target.btnFavourite = null;
    target.tvRecommend = null;
    target.rcvRecommend = null;
    target.tvComplete = null;
    target.rcvComplete = null;
    target.tvRank = null;
    target.rcvRank = null;
    target.btnDub = null;
    target.clBg1 = null;
    target.clBg2 = null;
    target.ivVip = null;
    target.constraintVideo = null;
    target.ivDefault = null;
    target.tvDefault = null;
    target.llDefault = null;

    // Removing the listeners breaks the reference from each view to the activity that the
    // anonymous listeners captured, and dropping the saved views lets the layout be collected.
    ibnLeftView.setOnClickListener(null);
    ibnLeftView = null;
    ibnMoreView.setOnClickListener(null);
    ibnMoreView = null;
    ibnZoomView.setOnClickListener(null);
    ibnZoomView = null;
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    btnFavouriteView.setOnClickListener(null);
    btnFavouriteView = null;
    btnDubView.setOnClickListener(null);
    btnDubView = null;
    ivVipView.setOnClickListener(null);
    ivVipView = null;
  }
}
