/*
 * Callbacks that render the Me screen: user data with an unread-draft count, VIP status, and the
 * like dialog.
 */
package com.tordezo.weef.ui.me;

import com.tordezo.weef.base.IBaseView;
import com.tordezo.weef.bean.VipInfoBean;
import com.tordezo.weef.bean.basic.UserBean;

public interface IMeView extends IBaseView {

    void showData(UserBean bean, int unDraftReadCount);

    void showVipInfo(VipInfoBean vipInfo);

    void showLikeDialog();
}
