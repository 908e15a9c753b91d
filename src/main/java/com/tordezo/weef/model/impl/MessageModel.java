/*
 * Fetches the unread-message summary and hands its payload to an IDataCallBack. getUnreadMessage
 * gets an ApiService proxy from BaseHttpUtil.createApi, composes Transformer.switchSchedulers onto
 * the call and subscribes an anonymous BaseObserver. Of that observer's hooks, only onSuccess
 * reaches callBack, so the caller hears nothing on begin, error or finish.
 */
package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.MessageUnReadBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IMessageData;

public class MessageModel implements IMessageData {

    @Override
    public void getUnreadMessage(final IDataCallBack<MessageUnReadBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getUnReadMessage()
                .compose(Transformer.<BaseResponse<MessageUnReadBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<MessageUnReadBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<MessageUnReadBean> dataBeanBaseResponse) {
                        // Only the data field of the BaseResponse is passed on and the rest of the
                        // envelope is dropped here; a null payload reaches callBack as null.
                        callBack.onSuccess(dataBeanBaseResponse.getData());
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
