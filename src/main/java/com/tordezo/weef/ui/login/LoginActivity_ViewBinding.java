/*
 * Binds LoginActivity's view fields to the views found under a root view and sends clicks on five
 * of them to the activity's onViewClicked. The constructor looks up each view by id. Utils fails
 * if a required view is missing or has the wrong type. The constructor keeps the five clickable
 * views in its own fields so unbind can later detach their listeners. unbind may run only once: it
 * clears the activity's fields, removes the listeners and drops its own references.
 */
package com.tordezo.weef.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.PwdEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and uses that null to reject a second call.
   */
  private LoginActivity target;

  /**
   * This and the four fields below hold the clickable views so unbind can reach them again to
   * remove their listeners.
   */
  private View view7f0903ef;

  private View view7f090049;

  private View view7f0903ec;

  private View view7f090401;

  private View view7f090400;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the activity's field, stored for
    // unbind, then given a listener.
    View view;
    target.ibnToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ibn_toolbarLeft, "field 'ibnToolbarLeft'", ImageButton.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", PwdEditText.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // uncast View is still needed for the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_getVerify, "field 'tvGetVerify' and method 'onViewClicked'");
    target.tvGetVerify = Utils.castView(view, R.id.tv_getVerify, "field 'tvGetVerify'", TextView.class);
    view7f0903ef = view;
    // A DebouncingOnClickListener ignores a click that follows too soon after another, so a quick
    // double tap reaches onViewClicked once. All five clickable views share onViewClicked, which
    // tells them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", ConstraintLayout.class);
    target.tvLoginProtocol = Utils.findRequiredViewAsType(source, R.id.tv_loginProtocol, "field 'tvLoginProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
    view7f0903ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoginWay = Utils.findRequiredViewAsType(source, R.id.tv_loginWay, "field 'tvLoginWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loginOther, "field 'tvLoginOther' and method 'onViewClicked'");
    target.tvLoginOther = Utils.castView(view, R.id.tv_loginOther, "field 'tvLoginOther'", TextView.class);
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginAccount, "field 'tvLoginAccount' and method 'onViewClicked'");
    target.tvLoginAccount = Utils.castView(view, R.id.tv_loginAccount, "field 'tvLoginAccount'", TextView.class);
    view7f090400 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws here instead of running again, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first, so it no longer holds the activity.
    this.target = null;

    target.ibnToolbarLeft = null;
    target.etUsername = null;
    target.etPwd = null;
    target.etMsg = null;
    target.tvGetVerify = null;
    target.llMsg = null;
    target.tvLoginProtocol = null;
    target.btnLogin = null;
    target.tvWay = null;
    target.tvForgetPwd = null;
    target.tvLoginWay = null;
    target.tvLoginOther = null;
    target.tvLoginAccount = null;

    // Each anonymous listener captures the activity as target, so clearing the listener stops the
    // view from keeping the activity reachable.
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
    view7f090400.setOnClickListener(null);
    view7f090400 = null;
  }
}
