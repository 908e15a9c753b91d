/*
 * Lets the wallet presenter fill balance data, refresh the list, show the empty state or show the
 * cash dialog.
 */
package com.tordezo.weef.ui.me.wallet;

import com.tordezo.weef.base.IBaseView;
import com.tordezo.weef.bean.WalletBean;

public interface IWalletView extends IBaseView {
	void fillHomeData(WalletBean walletBean);
	void notifyAdapter(boolean hasMore);
	void showDefaultView();
	void showGetCashDialog();
}
