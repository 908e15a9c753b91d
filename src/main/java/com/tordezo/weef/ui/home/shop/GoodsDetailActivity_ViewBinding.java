/*
 * Binds wv_goodsDetail and ibn_toolbarLeft from the layout into GoodsDetailActivity's fields, and
 * nulls them on unbind. A second unbind throws.
 */
package com.tordezo.weef.ui.home.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type. Both views must
    // therefore exist in activity_goods_detail.
    target.wvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.wv_goodsDetail, "field 'wvGoodsDetail'", WebView.class);
    target.ibnToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ibn_toolbarLeft, "field 'ibnToolbarLeft'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Guards against double unbind. target is set to null right after, so any repeat call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvGoodsDetail = null;
    target.ibnToolbarLeft = null;
  }
}
