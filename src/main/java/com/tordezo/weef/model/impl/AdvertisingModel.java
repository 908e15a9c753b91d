/*
 * Fetches three advertising payloads (banner, screen and home dialog) through ApiService, each
 * delivered as an AdvertisingBean to an IDataCallBack. Each method builds the service with
 * BaseHttpUtil.createApi, composes Transformer.switchSchedulers and subscribes a BaseObserver
 * whose onSuccess passes response.getData() straight to callBack.onSuccess. No state is kept
 * between calls, so the three requests may run in any order or at the same time. They differ only
 * in failure handling: the banner and screen requests call callBack.onError(), while the home
 * dialog request passes nothing on.
 */
package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.AdvertisingBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IAdvertisingData;

public class AdvertisingModel implements IAdvertisingData {

    @Override
    public void getBannerPacket(final IDataCallBack<AdvertisingBean> callBack) {
        // A failure calls callBack.onError(), so the caller goes on without the banner.
        BaseHttpUtil.createApi(ApiService.class)
                .getBannerPacket()
                .compose(Transformer.<BaseResponse<AdvertisingBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<AdvertisingBean>>() {
                    // onBegin and onFinish are left empty, so the caller gets no start or end
                    // signal for the banner request, only success or error.
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<AdvertisingBean> response) {
                        // A null from getData() is passed on unchecked, unlike AppVersionModel,
                        // which substitutes an empty bean.
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String message) {
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        // A null tag, as in every request of this class; the login requests return
                        // named tags instead.
                        return null;
                    }
                });
    }

    @Override
    public void getScreen(final IDataCallBack<AdvertisingBean> callBack) {
        // As in the banner request and unlike the home dialog one, a failure here calls
        // callBack.onError(). The code and message are not passed on.
        BaseHttpUtil.createApi(ApiService.class)
                .getScreen()
                .compose(Transformer.<BaseResponse<AdvertisingBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<AdvertisingBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<AdvertisingBean> response) {
                        // Same unchecked hand-off of getData() as the banner request.
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String message) {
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

    @Override
    public void getHomeDialog(final IDataCallBack<AdvertisingBean> callBack) {
        // Unlike the banner and screen requests, a failure here is swallowed. The onError override
        // below passes nothing to callBack, so after a failure the caller gets neither onSuccess
        // nor onError.
        BaseHttpUtil.createApi(ApiService.class)
                .getHomeDialog()
                .compose(Transformer.<BaseResponse<AdvertisingBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<AdvertisingBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<AdvertisingBean> response) {
                        callBack.onSuccess(response.getData());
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
