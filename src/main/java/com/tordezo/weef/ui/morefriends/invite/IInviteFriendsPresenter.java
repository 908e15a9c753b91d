/*
 * Contract for the invite list's presenter: reload, page, follow and invite by row position.
 */
package com.tordezo.weef.ui.morefriends.invite;

public interface IInviteFriendsPresenter {

    /**
     * 刷新
     */
    void refresh();

    void loadMore();

    void follow(int position);

    void sendInviteMessage(int position);
}
