package com.tordezo.weef.ui.message.newfans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

/**
 * Binds NewFansOrVisitorActivity's list, refresh container and empty view.
 */
public class NewFansOrVisitorActivity_ViewBinding implements Unbinder {
  private NewFansOrVisitorActivity target;

  @UiThread
  public NewFansOrVisitorActivity_ViewBinding(NewFansOrVisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFansOrVisitorActivity_ViewBinding(NewFansOrVisitorActivity target, View source) {
    this.target = target;

    target.rcvNew = Utils.findRequiredViewAsType(source, R.id.rcv_new, "field 'rcvNew'", RecyclerView.class);
    target.srlNew = Utils.findRequiredViewAsType(source, R.id.srl_new, "field 'srlNew'", SwipeRefreshLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFansOrVisitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNew = null;
    target.srlNew = null;
    target.ivDefault = null;
    target.tvDefault = null;
    target.llDefault = null;
  }
}
