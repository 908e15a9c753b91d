/*
 * Binds a TimeSelectDialogFragment's two text buttons and two wheel views from a root view, and
 * undoes the binding later. The two buttons get debounced click listeners that call the target's
 * onViewClicked, and their views are kept here so unbind can detach those listeners. The wheels
 * are only assigned, as they need no click handling. Each lookup throws if its id is missing or
 * the view has the wrong type, and unbind throws when called a second time.
 */
package com.tordezo.weef.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.WheelView;

public class TimeSelectDialogFragment_ViewBinding implements Unbinder {
  private TimeSelectDialogFragment target;

  private View cancelView;
  private View sureView;

  @UiThread
  public TimeSelectDialogFragment_ViewBinding(final TimeSelectDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wvHour = Utils.findRequiredViewAsType(source, R.id.wv_hour, "field 'wvHour'", WheelView.class);
    target.wvMinute = Utils.findRequiredViewAsType(source, R.id.wv_minute, "field 'wvMinute'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSelectDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
    target.wvHour = null;
    target.wvMinute = null;

    // Only the two button views carry listeners from this binding, so only they are cleared, and
    // the wheel fields were nulled above.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
