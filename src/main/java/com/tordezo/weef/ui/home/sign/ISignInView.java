/*
 * Callbacks that the presenter and the web bridge use to drive the reminder toggle and the time
 * picker.
 */
package com.tordezo.weef.ui.home.sign;

import com.tordezo.weef.base.IBaseView;

public interface ISignInView extends IBaseView {

    void openTimeSelectDialog();

    void setNotification(boolean isOn, boolean hasTime);
}
