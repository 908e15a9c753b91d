/*
 * Requests an OssTokenBean for a given action string and passes each observer stage on to an
 * IDataCallBack. getOssToken hands action straight to ApiService.getOssToken, composes
 * Transformer.switchSchedulers and subscribes a BaseObserver. Its begin, success, error and finish
 * hooks each call the matching callBack method.
 */
package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.OssTokenBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IOssTokenData;

public class OssTokenModel implements IOssTokenData {

    /**
     * callBack is a raw IDataCallBack, so the OssTokenBean from onSuccess reaches it without a
     * compile-time type check, and callers must treat the value as an OssTokenBean themselves.
     */
    @Override
    public void getOssToken(String action, final IDataCallBack callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getOssToken(action)
                .compose(Transformer.<BaseResponse<OssTokenBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<OssTokenBean>>() {
                    @Override
                    public void onBegin() {
                        // The start of the request is forwarded here, and onFinish below.
                        // callBack gets a begin event with a matching end.
                        callBack.onBegin();
                    }

                    @Override
                    public void onSuccess(BaseResponse<OssTokenBean> dataBeanBaseResponse) {
                        callBack.onSuccess(dataBeanBaseResponse.getData());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // The error code and message are dropped, because callBack.onError takes
                        // no arguments.
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }


}
