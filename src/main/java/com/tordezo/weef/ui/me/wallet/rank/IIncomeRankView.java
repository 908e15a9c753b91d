/*
 * Callbacks the income rank presenter uses to update the screen: the list, scrolling, the default
 * view and the user's own ranking.
 */
package com.tordezo.weef.ui.me.wallet.rank;

import com.tordezo.weef.base.IBaseView;

public interface IIncomeRankView extends IBaseView {

  void notifyAdapter(boolean showLoadMore, boolean loadAllLostData, boolean needScroll, int need);

  void scrollPosition(int position);

  void showDefaultView();

  void updateScrollState();

  void updateMyRanking(int ranking);
}
