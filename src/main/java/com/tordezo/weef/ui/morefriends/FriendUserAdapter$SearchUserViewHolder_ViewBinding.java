/*
 * Binds and clears the view references of a FriendUserAdapter.SearchUserViewHolder in the
 * ButterKnife binding style. The constructor finds each row view by id in the inflated item layout
 * and stores it on the holder. unbind sets them all to null so the holder no longer refers to the
 * views. unbind can run only once: a second call finds the target already cleared and throws.
 */
package com.tordezo.weef.ui.morefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class FriendUserAdapter$SearchUserViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private FriendUserAdapter.SearchUserViewHolder target;

  @UiThread
  public FriendUserAdapter$SearchUserViewHolder_ViewBinding(
      FriendUserAdapter.SearchUserViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from the layout. A layout that lacks any of these seven ids therefore breaks holder
    // creation.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvProduction = Utils.findRequiredViewAsType(source, R.id.tv_production, "field 'tvProduction'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendUserAdapter.SearchUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the exception above instead of clearing
    // the fields again.
    this.target = null;

    target.rivHead = null;
    target.tvName = null;
    target.tvId = null;
    target.tvFans = null;
    target.tvProduction = null;
    target.tvFollow = null;
    target.ivVip = null;
  }
}
