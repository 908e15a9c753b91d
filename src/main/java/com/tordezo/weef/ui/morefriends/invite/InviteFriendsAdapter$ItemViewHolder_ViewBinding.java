/*
 * Fills an invite row holder's avatar, name and button fields from the row's item view, and nulls
 * them on unbind. There is only the two-argument form, because a row is searched within its own
 * inflated view.
 */
package com.tordezo.weef.ui.morefriends.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class InviteFriendsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private InviteFriendsAdapter.ItemViewHolder target;

    @UiThread
    public InviteFriendsAdapter$ItemViewHolder_ViewBinding(InviteFriendsAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the row layout lacks that id or holds another view type.
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'btnInvite'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsAdapter.ItemViewHolder target = this.target;
        // Calling unbind twice throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivHead = null;
        target.tvName = null;
        target.btnInvite = null;
    }
}
