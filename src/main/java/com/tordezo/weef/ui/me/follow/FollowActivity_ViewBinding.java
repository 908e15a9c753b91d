/*
 * Binds FollowActivity's seven view fields by id from a root view and clears them again on unbind.
 * The one-argument constructor uses the activity's decor view as that root. findRequiredViewAsType
 * throws when a view is missing or has the wrong type, and names the field in its message.
 */
package com.tordezo.weef.ui.me.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.ClearEditText;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    // Delegates with the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target, View source) {
    this.target = target;

    target.rcvUser = Utils.findRequiredViewAsType(source, R.id.rcv_user, "field 'rcvUser'", RecyclerView.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearEditText.class);
    target.srlFollow = Utils.findRequiredViewAsType(source, R.id.srl_follow, "field 'srlFollow'", SwipeRefreshLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'btnDefault'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity target = this.target;
    // unbind works only once. target is nulled first, so a second call throws, and each bound
    // field is then set back to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvUser = null;
    target.cetSearch = null;
    target.srlFollow = null;
    target.ivDefault = null;
    target.tvDefault = null;
    target.llDefault = null;
    target.btnDefault = null;
  }
}
