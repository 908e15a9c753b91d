/*
 * Wires the banner row's views into a HomeAdapter.BannerViewHolder. The constructor looks up the
 * container, the search box and the packet image by resource id in the inflated row and stores
 * them in the holder's fields. unbind later clears those fields and the stored target.
 */
package com.tordezo.weef.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.ClearEditText;

public class HomeAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.BannerViewHolder target;

  @UiThread
  public HomeAdapter$BannerViewHolder_ViewBinding(HomeAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.constraint = Utils.findRequiredViewAsType(source, R.id.banner_constraint, "field 'constraint'", ConstraintLayout.class);
    target.cetHome = Utils.findRequiredViewAsType(source, R.id.cet_home, "field 'cetHome'", ClearEditText.class);
    target.ivPacket = Utils.findRequiredViewAsType(source, R.id.iv_packet, "field 'ivPacket'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.BannerViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws here, so each binding can be
    // released only once; the target is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraint = null;
    target.cetHome = null;
    target.ivPacket = null;
  }
}
