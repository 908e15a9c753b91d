package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.HomeDataBean;
import com.tordezo.weef.bean.HomeDataTypeBean;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.IHomeData;

/**
 * Home page sections. Only the section list of the response reaches the callback; onBegin, onError
 * and onFinish are relayed so the caller can show and hide its loading view.
 */
public class HomeModel implements IHomeData {
    @Override
    public void getHomeMainData(final IListDataCallBack<HomeDataTypeBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getHomeMainData()
                .compose(Transformer.<BaseResponse<HomeDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<HomeDataBean>>() {
                    @Override
                    public void onBegin() {
                        callBack.onBegin();
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeDataBean> response) {
                        callBack.onSuccess(response.getData().getMain_data());
                    }

                    @Override
                    public void onError(int code, String message) {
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
