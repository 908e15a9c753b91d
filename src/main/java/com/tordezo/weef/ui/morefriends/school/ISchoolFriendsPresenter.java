package com.tordezo.weef.ui.morefriends.school;

/**
 * Positions passed to follow and gotoOther are indexes into the presenter's loaded list.
 */
public interface ISchoolFriendsPresenter {
    // 刷新
    void refresh();

    // 加载更多
    void loadMore();

    // 关注
    void follow(int position);

    // 前往个人页
    void gotoOther(int position);

    // 关注全部
    void allFollow();

    // 前往VIP
    void gotoVip();
}
