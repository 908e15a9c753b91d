/*
 * Binds the icon, label and badge views of one function row to the holder's fields by resource id,
 * and clears those fields in unbind. The holder's constructor creates this binding through
 * ButterKnife.bind, and unbind may run only once.
 */
package com.tordezo.weef.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class FunctionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FunctionAdapter.ItemViewHolder target;

  @UiThread
  public FunctionAdapter$ItemViewHolder_ViewBinding(FunctionAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, and the quoted field
    // name appears in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvFunction = null;
    target.tvNew = null;
  }
}
