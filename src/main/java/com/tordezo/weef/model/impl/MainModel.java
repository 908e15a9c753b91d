/*
 * Exchanges an image URL for a TokenBean through the ticket endpoint, sending a fixed second
 * argument of 1. Unlike the other models, it subscribes a plain RxJava Observer instead of a
 * BaseObserver. onNext therefore receives each BaseResponse directly and passes its data to
 * callBack.onSuccess unchecked. onError and onComplete pass nothing on, so a failure never reaches
 * the caller.
 */
package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.TokenBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IMainData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MainModel implements IMainData {

    @Override
    public void getTicketToken(String imgUrl, final IDataCallBack<TokenBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getTicket(imgUrl, 1)
                .compose(Transformer.<BaseResponse<TokenBean>>switchSchedulers())
                .subscribe(new Observer<BaseResponse<TokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<TokenBean> response) {
                        TokenBean data = response.getData();
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
