/*
 * Fetches a QrCodeBean from the server and reports it to an IDataCallBack. getQrCode takes no
 * request arguments, composes Transformer.switchSchedulers onto the ApiService call and subscribes
 * a BaseObserver that maps the response to callBack's success or error.
 */
package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.QrCodeBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IQrCodeData;

public class QrCodeModel implements IQrCodeData {

    @Override
    public void getQrCode(final IDataCallBack<QrCodeBean> callBack) {
        // A new ApiService proxy is requested from BaseHttpUtil on each call, and the class has no
        // fields, so it keeps no state between requests.
        BaseHttpUtil.createApi(ApiService.class)
                .getQrCode()
                .compose(Transformer.<BaseResponse<QrCodeBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<QrCodeBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<QrCodeBean> dataBeanBaseResponse) {
                        // Only success and error talk to callBack. Begin and finish stay inside the
                        // observer, and a null getData() is passed on as null.
                        callBack.onSuccess(dataBeanBaseResponse.getData());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // errorCode and errorMsg are not forwarded, so the caller learns that the
                        // request failed but not why.
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }
}
