/*
 * Contract for fetching a QrCodeBean through a data callback.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.QrCodeBean;
import com.tordezo.weef.callback.IDataCallBack;

public interface IQrCodeData {
    void getQrCode(IDataCallBack<QrCodeBean> callBack);
}
