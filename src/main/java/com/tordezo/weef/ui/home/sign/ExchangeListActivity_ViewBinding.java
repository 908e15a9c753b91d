/*
 * Looks up the WebView with id wv_exchange, stores it in ExchangeListActivity's wvExchange field
 * and clears that field again on unbind.
 */
package com.tordezo.weef.ui.home.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class ExchangeListActivity_ViewBinding implements Unbinder {
  private ExchangeListActivity target;

  @UiThread
  public ExchangeListActivity_ViewBinding(ExchangeListActivity target) {
    // With no explicit root, the search starts from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeListActivity_ViewBinding(ExchangeListActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a WebView, and the message names the field.
    target.wvExchange = Utils.findRequiredViewAsType(source, R.id.wv_exchange, "field 'wvExchange'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvExchange = null;
  }
}
