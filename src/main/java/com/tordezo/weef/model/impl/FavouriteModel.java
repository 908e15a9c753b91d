package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.FavouriteDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IFavouriteData;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The user's collection of videos (type 1) and albums (type 2). Only success reaches the
 * callbacks.
 */
public class FavouriteModel implements IFavouriteData {
    /**
     * Pages by the offset string the previous page returned, limit rows at a time.
     */
    @Override
    public void getMyFavourite(String offset, int limit, final IDataCallBack<FavouriteDataBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getMyFavourite(offset, limit)
                .compose(Transformer.<BaseResponse<FavouriteDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<FavouriteDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<FavouriteDataBean> response) {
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

    /**
     * id is the video or album id, value 1 collects it and 0 removes it.
     */
    @Override
    public void favourite(long id, int type, int value, final ICallBack callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .favourite(id, type, value)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        callBack.onSuccess();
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

    /**
     * The ids of the collection rows go as a JSON array body, e.g. [3,7].
     */
    @Override
    public void mulDeleteFavourite(long[] ids, final ICallBack callBack) {
        String json = GsonHelper.toJson(ids);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        BaseHttpUtil.createApi(ApiService.class)
                .mulDeleteFavourite(requestBody)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        callBack.onSuccess();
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
