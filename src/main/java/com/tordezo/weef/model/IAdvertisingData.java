/*
 * Contract for loading three kinds of advertising content. Each call delivers its result
 * asynchronously as an AdvertisingBean through a data callback.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.AdvertisingBean;
import com.tordezo.weef.callback.IDataCallBack;

public interface IAdvertisingData {

    /**
     * 横幅
     * @param callBack
     */
    void getBannerPacket(IDataCallBack<AdvertisingBean> callBack);

    /**
     * 闪屏
     * @param callBack
     */
    void getScreen(IDataCallBack<AdvertisingBean> callBack);

    /**
     * 弹窗
     * @param callBack
     */
    void getHomeDialog(IDataCallBack<AdvertisingBean> callBack);

}
