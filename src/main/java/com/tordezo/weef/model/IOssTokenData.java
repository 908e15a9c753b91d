/*
 * Contract for fetching an OssTokenBean for a named bucket through a data callback.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.OssTokenBean;
import com.tordezo.weef.callback.IDataCallBack;

public interface IOssTokenData {

    void getOssToken(String bucket, IDataCallBack<OssTokenBean> callBack);
}
