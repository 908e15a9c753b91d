/*
 * Binds ShopActivity's WebView, back button and two bottom buttons. Both buttons are wired to
 * onViewClicked, and unbind undoes all of this. The button views are also kept here so unbind can
 * detach their listeners after the activity's fields are cleared.
 */
package com.tordezo.weef.ui.home.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.DrawableCenterButton;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * Held separately from target.btnEarnCoin so the listener can still be removed after the
   * target's fields are nulled.
   */
  private View btnEarnCoinView;

  private View btnOrderView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    target.wvShop = Utils.findRequiredViewAsType(source, R.id.wv_shop, "field 'wvShop'", WebView.class);
    target.ibnToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ibn_toolbarLeft, "field 'ibnToolbarLeft'", ImageButton.class);
    // findRequiredView throws if the id is missing. castView then throws if the view is not a
    // DrawableCenterButton.
    view = Utils.findRequiredView(source, R.id.btn_earnCoin, "field 'btnEarnCoin' and method 'onViewClicked'");
    target.btnEarnCoin = Utils.castView(view, R.id.btn_earnCoin, "field 'btnEarnCoin'", DrawableCenterButton.class);
    btnEarnCoinView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons call the same method. ShopActivity switches on the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", DrawableCenterButton.class);
    btnOrderView = view;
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
    ShopActivity target = this.target;
    // A second unbind throws here, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvShop = null;
    target.ibnToolbarLeft = null;
    target.btnEarnCoin = null;
    target.btnOrder = null;

    // Removing the listeners drops their references to the activity, whose fields were already
    // cleared above.
    btnEarnCoinView.setOnClickListener(null);
    btnEarnCoinView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
  }
}
