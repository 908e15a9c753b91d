/*
 * Connects SettingActivity's @BindView fields and its @OnClick method to views found in the
 * layout, and undoes that in unbind. Each of the three clickable views gets a
 * DebouncingOnClickListener that forwards to onViewClicked. The binding keeps its own reference to
 * each of these views so that unbind can detach the listeners after the activity fields are
 * nulled. unbind can succeed only once per binding.
 */
package com.tordezo.weef.ui.me.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View cslNotifyView;
  private View cslCacheView;
  private View tvExitView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding against the window's decor view lets the lookups search the whole activity view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent or the view has the wrong type, naming
    // the field in the message, so a layout mismatch fails at bind time instead of as a later
    // null.
    target.tgbSign = Utils.findRequiredViewAsType(source, R.id.tgb_sign, "field 'tgbSign'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.csl_notify, "field 'cslNotify' and method 'onViewClicked'");
    target.cslNotify = Utils.castView(view, R.id.csl_notify, "field 'cslNotify'", ConstraintLayout.class);
    cslNotifyView = view;
    // Debouncing ignores further clicks on these views until the main thread has moved past the
    // current click, so a quick double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_cache, "field 'cslCache' and method 'onViewClicked'");
    target.cslCache = Utils.castView(view, R.id.csl_cache, "field 'cslCache'", ConstraintLayout.class);
    cslCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cacheSize, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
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
    SettingActivity target = this.target;
    // A second call throws because target is already null; setting it to null marks the binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgbSign = null;
    target.cslNotify = null;
    target.cslCache = null;
    target.tvCacheSize = null;
    target.tvExit = null;

    // Listeners are removed through the saved views because the target's fields were just nulled.
    cslNotifyView.setOnClickListener(null);
    cslNotifyView = null;
    cslCacheView.setOnClickListener(null);
    cslCacheView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
