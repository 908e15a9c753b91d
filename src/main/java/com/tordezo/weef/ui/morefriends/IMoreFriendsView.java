/*
 * Callbacks the presenter uses to redraw the lists, show the friend sections and open the school
 * dialog.
 */
package com.tordezo.weef.ui.morefriends;

import com.tordezo.weef.base.IBaseView;

public interface IMoreFriendsView extends IBaseView {
    void notifyAdapter();

    void showAddress();

    void showNormal();

    void showRecommend();

    void showSchool();

    void showSchoolDialog();
}
