/*
 * Asks the server about the app version and hands the answer to an IDataCallBack. The request
 * sends the installed version name, read through PackageUtil, with a fixed first argument of 1. A
 * missing payload is replaced by an empty AppVersionBean, so the success callback never receives
 * null. The onError override passes nothing on, so a failure never reaches the caller.
 */
package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.baselib.util.PackageUtil;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.AppVersionBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IAppVersionData;

public class AppVersionModel implements IAppVersionData {

    @Override
    public void getAppVersion(final IDataCallBack<AppVersionBean> callBack) {
        // Read on every call from the application context held by BaseApp, so the request carries
        // the version name of the running package.
        String currentVersion = PackageUtil.getVersionName(BaseApp.getsContext());
        BaseHttpUtil.createApi(ApiService.class)
                .getAppVersion(1, currentVersion)
                .compose(Transformer.<BaseResponse<AppVersionBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<AppVersionBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<AppVersionBean> response) {
                        // Checking getData() decides which bean is passed; both branches end in
                        // onSuccess.
                        if (response.getData() != null){
                            callBack.onSuccess(response.getData());
                        }else {
                            // An empty bean stands for a response without data, so callers see its
                            // fields only at their default values.
                            callBack.onSuccess(new AppVersionBean());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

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
