package com.tordezo.weef.ui.message.newfans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

/**
 * Binds ItemViewHolder's view fields by id and clears them again on unbind.
 */
public class NewFansOrVisitorAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NewFansOrVisitorAdapter.ItemViewHolder target;

  @UiThread
  public NewFansOrVisitorAdapter$ItemViewHolder_ViewBinding(NewFansOrVisitorAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.ivIsNew = Utils.findRequiredViewAsType(source, R.id.iv_isNew, "field 'ivIsNew'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFansOrVisitorAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.ivIsNew = null;
    target.tvName = null;
    target.ivVip = null;
    target.tvTime = null;
    target.tvFollow = null;
  }
}
