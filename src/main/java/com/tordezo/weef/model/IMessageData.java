/*
 * Contract for fetching the unread message summary as a MessageUnReadBean.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.MessageUnReadBean;
import com.tordezo.weef.callback.IDataCallBack;

public interface IMessageData {
    void getUnreadMessage(IDataCallBack<MessageUnReadBean> callBack);
}
