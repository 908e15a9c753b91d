package com.tordezo.weef.ui.message.newfans;

/**
 * Actions of the new-fans / visitors list. Positions are adapter item positions.
 */
public interface INewFansOrVisitorPresenter {
    void refresh();

    void loadMore();

    void getData();

    void followAll();

    void follow(int position);

    void gotoOtherHome(int position);
}
