/*
 * Callbacks the presenter uses to redraw the study ranking screen: list updates, an empty state,
 * the avatar, the user's own rank, scrolling and filling in the separately shown top three.
 */
package com.tordezo.weef.ui.home.rank.study;

import com.tordezo.weef.base.IBaseView;

public interface IStudyRankView extends IBaseView {

    void notifyAdapter(boolean loadMoreEnd, boolean loadAllLostData,boolean needScroll,int position);

    void showDefaultView();

    void updateAvatar(String avatar);

    void updateMyRanking(int rank);

    void scrollPosition(int position);

    void updateScrollState();

    void fillDataToTop3();
}
