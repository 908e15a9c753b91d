/*
 * Operations the follow and fans screen calls on its presenter: loading, paging, following and
 * navigation.
 */
package com.tordezo.weef.ui.me.follow;

public interface IFollowPresenter {
    void getData(int flag);

    void getFollowData();

    void getFansData();

    void toOtherHome(int position);

    void refresh();

    void loadMore();

    void follow(int position);

    void gotoHome();

    void gotoMoreFriends();

    void gotoVip();
}
