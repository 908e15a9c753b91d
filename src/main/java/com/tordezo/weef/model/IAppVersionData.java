/*
 * Contract for fetching app version information through a data callback.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.AppVersionBean;
import com.tordezo.weef.callback.IDataCallBack;

public interface IAppVersionData {

    void getAppVersion(IDataCallBack<AppVersionBean> callBack);
}
