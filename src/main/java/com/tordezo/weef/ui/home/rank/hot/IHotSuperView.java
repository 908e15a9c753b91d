/*
 * Callbacks the presenter uses to redraw the hot and super ranking screen: the list, the loading
 * state, the user's own rank, the avatar and the scroll position.
 */
package com.tordezo.weef.ui.home.rank.hot;

import com.tordezo.weef.base.IBaseView;

public interface IHotSuperView extends IBaseView {

    void notifyAdapter(boolean loadMoreEnd, boolean loadAllLostData,boolean needScroll,int position);

    void showDefaultView();
    void updateMyRanking(int rank);
    void updateAvatar(String avatar);
    void scrollPosition(int position);
    void updateScrollState();
}
