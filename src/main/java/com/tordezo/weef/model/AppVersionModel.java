package com.tordezo.weef.model;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.AppVersionBean;
import com.tordezo.weef.callback.IDataCallBack;

/**
 * Loads the app version from ApiService and passes it to the callback.
 */
public class AppVersionModel implements IAppVersionData {

    @Override
    public void getAppVersion(IDataCallBack<AppVersionBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getAppVersion(1)
                .compose(Transformer.switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<AppVersionBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    // A response with null data is passed on as a new, empty AppVersionBean, so
                    // callBack.onSuccess never gets null.
                    @Override
                    public void onSuccess(BaseResponse<AppVersionBean> appVersionBeanBaseResponse) {
                        if (appVersionBeanBaseResponse.getData() != null) {
                            callBack.onSuccess(appVersionBeanBaseResponse.getData());
                        } else {
                            callBack.onSuccess(new AppVersionBean());
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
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
