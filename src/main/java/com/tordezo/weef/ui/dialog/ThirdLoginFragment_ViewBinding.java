/*
 * Connects the fields and click handling of a ThirdLoginFragment to views found inside a given
 * root view, and later undoes that link. The constructor looks up four required views by id and
 * stores each on the target's matching field. It sends every click to the target's single
 * onViewClicked method, which tells the views apart by the one clicked. Each view is also kept
 * here so unbind can detach its listener, and unbind may run only once per binding.
 */
package com.tordezo.weef.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class ThirdLoginFragment_ViewBinding implements Unbinder {
  private ThirdLoginFragment target;

  private View weiXinView;
  private View weiBoView;
  private View qqView;
  private View cancelView;

  @UiThread
  public ThirdLoginFragment_ViewBinding(final ThirdLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description becomes
    // part of that error message. castView throws likewise if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_weiXin, "field 'tvWeiXin' and method 'onViewClicked'");
    target.tvWeiXin = Utils.castView(view, R.id.tv_weiXin, "field 'tvWeiXin'", TextView.class);
    weiXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weiBo, "field 'tvWeiBo' and method 'onViewClicked'");
    target.tvWeiBo = Utils.castView(view, R.id.tv_weiBo, "field 'tvWeiBo'", TextView.class);
    weiBoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdLoginFragment target = this.target;
    // A second call fails here instead of touching view fields that are already null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeiXin = null;
    target.tvWeiBo = null;
    target.tvQq = null;
    target.btnCancel = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // callbacks into the target.
    weiXinView.setOnClickListener(null);
    weiXinView = null;
    weiBoView.setOnClickListener(null);
    weiBoView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
