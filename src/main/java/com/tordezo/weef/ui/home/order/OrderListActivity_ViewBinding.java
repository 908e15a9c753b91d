/*
 * Finds the order list WebView in the activity's view tree and assigns it to wvOrderList, then
 * sets that field back to null on unbind.
 */
package com.tordezo.weef.ui.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // With no explicit root given, the lookup starts at the window's decor view, so it searches
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.wvOrderList = Utils.findRequiredViewAsType(source, R.id.wv_orderList, "field 'wvOrderList'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvOrderList = null;
  }
}
