package com.tordezo.weef.ui;

import com.tordezo.weef.base.IBaseView;
import com.tordezo.weef.bean.AppVersionBean;
import com.tordezo.weef.bean.GTPushBean;

/**
 * Callbacks the main presenter uses to update MainActivity: tabs, unread badge and dialogs.
 */
public interface IMainView extends IBaseView {

    void initFragment();

    void setUnreadMessage(int count);

    void showUpdateDialog(AppVersionBean appVersionBean);

    void showHomeDialog(String businessUrl, GTPushBean.PayloadBean payloadBean);

}
