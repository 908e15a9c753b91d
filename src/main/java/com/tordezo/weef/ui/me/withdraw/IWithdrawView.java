/*
 * Callbacks the withdraw presenter uses to show the balance or a shortfall dialog.
 */
package com.tordezo.weef.ui.me.withdraw;

import com.tordezo.weef.base.IBaseView;

public interface IWithdrawView extends IBaseView {
    void setBalance(int balance);

    void showBalanceDialog();
}
