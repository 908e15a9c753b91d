/*
 * Binds the layout's wv_rule WebView into RuleActivity.wvRule, and releases it on unbind.
 * Unbinding is allowed only once.
 */
package com.tordezo.weef.ui.home.rule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class RuleActivity_ViewBinding implements Unbinder {
  private RuleActivity target;

  @UiThread
  public RuleActivity_ViewBinding(RuleActivity target) {
    // The lookup starts from the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuleActivity_ViewBinding(RuleActivity target, View source) {
    this.target = target;

    // Throws if the layout has no wv_rule view or if that view is not a WebView.
    target.wvRule = Utils.findRequiredViewAsType(source, R.id.wv_rule, "field 'wvRule'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a second unbind call trips the guard above and
    // throws.
    this.target = null;

    target.wvRule = null;
  }
}
