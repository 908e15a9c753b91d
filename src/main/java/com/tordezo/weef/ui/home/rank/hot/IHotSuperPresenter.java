/*
 * Actions the ranking view forwards to its presenter: reloading, paging, filling in missing
 * entries, avatar and rank lookup, and navigation.
 */
package com.tordezo.weef.ui.home.rank.hot;

public interface IHotSuperPresenter {

    void refresh();

    void loadMore();

    void loadLostData(int position);

    void updateAvatar();

    void checkRanking();

    void gotoLogin();

    void gotoDub();

    void gotoWork(int position);

}
