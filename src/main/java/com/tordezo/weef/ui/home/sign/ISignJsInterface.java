/*
 * Calls that the check-in web page makes into the app: reminder status, opening the time picker
 * and navigation to other screens.
 */
package com.tordezo.weef.ui.home.sign;

public interface ISignJsInterface {

    void setNotificationStatus(String json);

    void gotoTodayUpdate();

    void gotoMyWallet();

    void gotoTask();

    void openNotification();

    void gotoExchangeList(String json);

    void gotoSection();
}
