/*
 * Actions the concern screen asks of its presenter; each int position is an index into the
 * presenter's video or suggested-user list.
 */
package com.tordezo.weef.ui.dynamic.concern;

public interface IConcernPresenter {
    void refresh();

    void loadMore();

    void gotoLogin();

    void gotoWorkDetail(int position);

    void gotoMore();

    void gotoOthersHome(int position);

    void gotoVideoOthersHome(int position);

    void follow(int position);

    void favour(int position);

    void allFollow();

    void submitPlay(int position);

    void share(int position);
}
