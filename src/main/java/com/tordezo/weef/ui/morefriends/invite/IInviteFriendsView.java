/*
 * Callbacks through which the presenter redraws the list, shows the empty state or marks a row
 * invited.
 */
package com.tordezo.weef.ui.morefriends.invite;

import com.tordezo.weef.base.IBaseView;

public interface IInviteFriendsView extends IBaseView {

    void notifyAdapter(boolean showLodeMore);

    void showDefaultView();

    void changeInviteStatus();
}
