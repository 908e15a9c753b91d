/*
 * Actions the sign-in screen asks of its presenter: reminder settings and navigation.
 */
package com.tordezo.weef.ui.home.sign;

public interface ISignInPresenter {

    void setNotification(int isOn, String triggerTime);

    void gotoRank();

    void gotoShop();
}
