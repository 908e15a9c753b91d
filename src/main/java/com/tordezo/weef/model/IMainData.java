/*
 * Contract for exchanging a ticket string for a TokenBean through a data callback.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.TokenBean;
import com.tordezo.weef.callback.IDataCallBack;

public interface IMainData {
    void getTicketToken(String ticket, IDataCallBack<TokenBean> callBack);
}
