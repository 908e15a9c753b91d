/*
 * Submits an Alipay withdrawal of the given amount to the named account.
 */
package com.tordezo.weef.ui.me.withdraw.pay;

public interface IPayPresenter {
    void withdraw(String amount, String alipayAccount, String alipayName);
}
