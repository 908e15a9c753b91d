/*
 * Wallet actions: navigation, home and list loading, paging, scholarship.
 */
package com.tordezo.weef.ui.me.wallet;

public interface IWalletPresenter {
	void gotoSign();
	void gotoInvite();
	void getHomeData();
	void gotoRank();
	void gotoWithdraw();
	void getWalletListData();
	void loadMore();
	void getScholarship();
}
