/*
 * Actions the withdraw screen delegates: balance lookup, withdrawal and navigation.
 */
package com.tordezo.weef.ui.me.withdraw;

public interface IWithdrawPresenter {
    void getBalance();

    void withdraw(String payType, String money);

    void gotoRecord();

    void gotoInvite();
}
