/*
 * Lets the pay presenter show a confirmation after a withdrawal request succeeds.
 */
package com.tordezo.weef.ui.me.withdraw.pay;

import com.tordezo.weef.base.IBaseView;

public interface IPayView extends IBaseView {
    void showApplyDialog();
}
