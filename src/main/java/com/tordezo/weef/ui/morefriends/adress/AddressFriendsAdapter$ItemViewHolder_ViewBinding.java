/*
 * Binds the avatar, name and invite button of one invite-list row to the fields of
 * AddressFriendsAdapter.ItemViewHolder, looking each up by id under the row's root view. unbind
 * nulls those fields and throws if it has already run.
 */
package com.tordezo.weef.ui.morefriends.adress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class AddressFriendsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AddressFriendsAdapter.ItemViewHolder target;

  @UiThread
  public AddressFriendsAdapter$ItemViewHolder_ViewBinding(AddressFriendsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks this id or the view is not an ImageView.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'btnInvite'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFriendsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.tvName = null;
    target.btnInvite = null;
  }
}
