/*
 * Declares the actions the latest-feed screen forwards to its presenter: refreshing and paging the
 * list, plus row actions picked by list position.
 */
package com.tordezo.weef.ui.dynamic.latest;

public interface ILatestPresenter {

    void refresh();
    void loadMore();

    void gotoLogin();
    void gotoMore();
    void follow(int position);
    void gotoWorkDetail(int position);
    void gotoOthersHome(int position);
    void gotoVideoOthersHome(int position);
    void favour(int position);
    void allFollow();
    void submitPlay(int position);
    void share(int position);
}
