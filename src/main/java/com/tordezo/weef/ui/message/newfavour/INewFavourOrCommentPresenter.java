/*
 * Presenter operations for the likes and comments message list screen.
 */
package com.tordezo.weef.ui.message.newfavour;

public interface INewFavourOrCommentPresenter {
    void refresh();
    void loadMore();
    void getData();

    void gotoCommentReply(int position);
    void gotoFavour(int position);

    void gotoOthersHome(int position);
}
