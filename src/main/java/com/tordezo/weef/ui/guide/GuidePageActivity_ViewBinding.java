/*
 * Wires GuidePageActivity to its layout: it fills vpGuide, ibn_close and ibn_enter from the source
 * view and sends clicks on both buttons to onViewClicked. unbind reverses this by clearing the
 * fields and the click listeners, so the views no longer hold the activity.
 */
package com.tordezo.weef.ui.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  private View ibnCloseClickView;
  private View ibnEnterClickView;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(final GuidePageActivity target, View source) {
    this.target = target;

    View view;
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ibn_close, "field 'ibn_close' and method 'onViewClicked'");
    target.ibn_close = Utils.castView(view, R.id.ibn_close, "field 'ibn_close'", ImageButton.class);
    // Kept so unbind can later remove the listener from this same view.
    ibnCloseClickView = view;
    // The debouncing listener drops further clicks until a re-enable step posted to the main
    // thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibn_enter, "field 'ibn_enter' and method 'onViewClicked'");
    target.ibn_enter = Utils.castView(view, R.id.ibn_enter, "field 'ibn_enter'", ImageButton.class);
    ibnEnterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.ibn_close = null;
    target.ibn_enter = null;

    ibnCloseClickView.setOnClickListener(null);
    ibnCloseClickView = null;
    ibnEnterClickView.setOnClickListener(null);
    ibnEnterClickView = null;
  }
}
