/*
 * Callbacks the presenter uses to show either the filled user list or the empty-state page.
 */
package com.tordezo.weef.ui.morefriends.school;

import com.tordezo.weef.base.IBaseView;

public interface ISchoolFriendsView extends IBaseView {
    // 刷新adapter
    void notifyAdapter(boolean showLoadMore, boolean allFollow);

    // 无数据时页面
    void showDefaultView();
}
