/*
 * Actions the address-book friends screen asks its presenter to run; positions index the
 * presenter's lists.
 */
package com.tordezo.weef.ui.morefriends.adress;

public interface IAddressFriendsPresenter {

    void upload();

    void refresh();

    void loadMore();

    void follow(int position);
    void gotoOther(int position);
    void gotoVip();
    void gotoInviteFriend();
    void allFollow();
    void sendInviteMessage(int position);
}
