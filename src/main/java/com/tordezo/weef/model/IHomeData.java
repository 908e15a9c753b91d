/*
 * Contract for loading the home screen's data as a list of HomeDataTypeBean through a list
 * callback.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.HomeDataTypeBean;
import com.tordezo.weef.callback.IListDataCallBack;

public interface IHomeData {

    void getHomeMainData(IListDataCallBack<HomeDataTypeBean> callBack);

}
