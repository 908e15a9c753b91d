package com.tordezo.weef.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class CartoonStarAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CartoonStarAdapter.ItemViewHolder target;

  @UiThread
  public CartoonStarAdapter$ItemViewHolder_ViewBinding(CartoonStarAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivRoundImage = Utils.findRequiredViewAsType(source, R.id.iv_roundImage, "field 'ivRoundImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartoonStarAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoundImage = null;
    target.tvTitle = null;
  }
}
