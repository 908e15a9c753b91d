/*
 * Binds VipActivity's toolbar buttons, title, right-hand text and WebView fields to views in the
 * layout, and clears them again. The one-argument constructor looks the views up in the activity
 * window's decor view. Each lookup throws if the id is missing or the view has another type.
 * unbind nulls the fields and works only once, since a second call finds target already null and
 * throws.
 */
package com.tordezo.weef.ui.me.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    target.wvVip = Utils.findRequiredViewAsType(source, R.id.wv_vip, "field 'wvVip'", WebView.class);
    target.ibnToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ibn_toolbarLeft, "field 'ibnToolbarLeft'", ImageButton.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibnToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibn_toolbarRight, "field 'ibnToolbarRight'", ImageButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvVip = null;
    target.ibnToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ibnToolbarRight = null;
    target.tvRight = null;
  }
}
