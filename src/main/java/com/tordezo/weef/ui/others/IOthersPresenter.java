/*
 * The operations a user profile screen hands to its presenter: loading by id, following,
 * navigation and remark naming.
 */
package com.tordezo.weef.ui.others;

public interface IOthersPresenter {
    void getOtherHomeData(String id);

    void showFollowTip();

    void follow();

    void gotoFollow();

    void gotoFans();

    void gotoChat();

    void setRemarkName(String remarkName);

    void gotoHome();

    void gotoVip();

}
