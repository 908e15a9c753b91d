package com.tordezo.weef.ui;

import com.tordezo.weef.bean.GTPushBean;

/**
 * Actions that MainActivity hands to its presenter; results come back through IMainView.
 */
public interface IMainPresenter {

    void getAppVersion();

    void getHomeDialog();

    void getUnreadMessage();

    void getVipInfo();

    void clearLogin();

    void getTicketToken();

    void handlePushMsg(GTPushBean.PayloadBean payloadBean);

    void handleH5Link(String link);
}
