/*
 * Operations the income rank screen calls on its presenter.
 */
package com.tordezo.weef.ui.me.wallet.rank;

public interface IIncomeRankPresenter {

  void refresh();

  void loadMore();

  void loadLostData(int page);

  void gotoInvite();

  void checkRanking();
}
