/*
 * Sends an openNotification request with a user id and admitCardNo and signals completion through
 * an ICallBack. The response body is never read, and callBack.onSuccess carries no data. The
 * observer's error, begin and finish hooks do nothing, so callBack is told only of success.
 */
package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.model.ISignInData;

public class SignInModel implements ISignInData{

    @Override
    public void openNotification(int userId, String admitCardNo, final ICallBack callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .openNotification(userId,admitCardNo)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse dataBeanBaseResponse) {
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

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
