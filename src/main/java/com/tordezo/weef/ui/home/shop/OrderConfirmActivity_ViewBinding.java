/*
 * Binds the wv_order WebView into OrderConfirmActivity.wvOrder and clears it on unbind. A second
 * unbind throws.
 */
package com.tordezo.weef.ui.home.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    // Throws if activity_order_confirm lacks wv_order or if it is not a WebView.
    target.wvOrder = Utils.findRequiredViewAsType(source, R.id.wv_order, "field 'wvOrder'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails the null check above.
    this.target = null;

    target.wvOrder = null;
  }
}
