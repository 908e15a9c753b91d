/*
 * Actions the study ranking view forwards to its presenter: loading and paging the list, avatar
 * and rank lookup, and opening the login, sign-in, own home or ranked users' home screens.
 */
package com.tordezo.weef.ui.home.rank.study;

public interface IStudyRankPresenter {


    void refresh();

    void loadData();

    void loadMore();

    void loadLostData(int position);

    void getAvatar();

    void checkRanking();

    void gotoLogin();

    void gotoSignIn();

    void gotoMyHome();

    void gotoRank1Home();

    void gotoRank2Home();

    void gotoRank3Home();
    void gotoOthersHome(int position);

}
