/*
 * Fills ConcernFragment's view fields from an inflated layout, hooks up its click handlers, and
 * undoes both on unbind. The constructor looks up each view by id and type, failing with the
 * quoted field description when a view is missing or of the wrong type. Clicks on the three
 * clickable views are sent to the fragment's onViewClicked. Each clickable view is kept in its own
 * field so unbind can remove its listener. unbind clears every field and can run only once.
 */
package com.tordezo.weef.ui.dynamic.concern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.DrawableCenterButton;

public class ConcernFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also serves as the check that blocks a second unbind.
   */
  private ConcernFragment target;

  /**
   * Each clickable view is held only so unbind can remove its click listener later.
   */
  private View view2131296314;

  private View view2131296694;

  private View view2131296317;

  @UiThread
  public ConcernFragment_ViewBinding(final ConcernFragment target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and type-checked in a single call.
    target.srlConcern = Utils.findRequiredViewAsType(source, R.id.srl_concern, "field 'srlConcern'", SwipeRefreshLayout.class);
    target.rcvUser = Utils.findRequiredViewAsType(source, R.id.rcv_user, "field 'rcvUser'", RecyclerView.class);
    target.rcvVideo = Utils.findRequiredViewAsType(source, R.id.rcv_video, "field 'rcvVideo'", RecyclerView.class);
    target.llConcern = Utils.findRequiredViewAsType(source, R.id.ll_concern, "field 'llConcern'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.cslMayKnow = Utils.findRequiredViewAsType(source, R.id.csl_mayKnow, "field 'cslMayKnow'", ConstraintLayout.class);
    target.rcvMayKnow = Utils.findRequiredViewAsType(source, R.id.rcv_mayKnow, "field 'rcvMayKnow'", RecyclerView.class);
    // One lookup serves both the field and the click target, so the view is cast separately. The
    // debouncing listener filters out rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", DrawableCenterButton.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    // The default panel and the default button both go to onViewClicked, where both lead to login.
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onViewClicked'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    view2131296317 = view;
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
    ConcernFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views of a destroyed layout.
    target.srlConcern = null;
    target.rcvUser = null;
    target.rcvVideo = null;
    target.llConcern = null;
    target.nestedScrollView = null;
    target.cslMayKnow = null;
    target.rcvMayKnow = null;
    target.btnChange = null;
    target.ivDefault = null;
    target.tvDefault = null;
    target.llDefault = null;
    target.btnDefault = null;

    // Removing the listeners drops the views' references back to the fragment through the
    // anonymous listener classes.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
  }
}
