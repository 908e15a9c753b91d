/*
 * Connects SchoolFriendsActivity's view fields to the views with matching ids and releases them
 * again. The one-argument constructor searches the activity's window decor view; the two-argument
 * one searches any given root. unbind nulls the fields so the views are not held after the screen
 * closes.
 */
package com.tordezo.weef.ui.morefriends.school;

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

public class SchoolFriendsActivity_ViewBinding implements Unbinder {
  private SchoolFriendsActivity target;

  @UiThread
  public SchoolFriendsActivity_ViewBinding(SchoolFriendsActivity target) {
    // The decor view is the window's root, so every id in the activity layout lies under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolFriendsActivity_ViewBinding(SchoolFriendsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.rcvUser = Utils.findRequiredViewAsType(source, R.id.rcv_user, "field 'rcvUser'", RecyclerView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'btnDefault'", Button.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.srlFriends = Utils.findRequiredViewAsType(source, R.id.srl_friends, "field 'srlFriends'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolFriendsActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvUser = null;
    target.ivDefault = null;
    target.tvDefault = null;
    target.btnDefault = null;
    target.llDefault = null;
    target.srlFriends = null;
  }
}
