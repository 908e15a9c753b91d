/*
 * Callbacks through which the presenter tells the address-book screen to redraw.
 */
package com.tordezo.weef.ui.morefriends.adress;

import com.tordezo.weef.base.IBaseView;

public interface IAddressFriendsView extends IBaseView {

    void notifyAdapter(boolean loadMore);
    void showDefaultView();
    void changeInviteStatus();
}
