/*
 * Queries three rankings from the server: a study rank, a hot rank and an expert rank. Each method
 * gets an ApiService proxy from BaseHttpUtil.createApi, composes Transformer.switchSchedulers onto
 * the call and subscribes a BaseObserver. onSuccess hands the unwrapped payload to the
 * IDataCallBack and onError calls its argument-free onError, while onBegin and onFinish do
 * nothing. The class keeps no fields, so the calls share no state.
 */
package com.tordezo.weef.model.impl;

import android.support.annotation.Nullable;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.RankDataBean;
import com.tordezo.weef.bean.RankVideoDataBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IRankData;

/**
 * Three rank queries that differ only in endpoint and response type. Each forwards its arguments
 * unchanged and reports success or failure to its callback.
 */
public class RankModel implements IRankData{

    @Override
    public void getStudyRank(@Nullable String grade, String subjectName, @Nullable String semester,
                             int type, final IDataCallBack<RankDataBean> callBack) {

        BaseHttpUtil.createApi(ApiService.class)
                .getStudyRank(grade,subjectName,semester,type)
                .compose(Transformer.<BaseResponse<RankDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<RankDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<RankDataBean> dataBeanBaseResponse) {
                        // The RankDataBean payload is passed on whole. A null data field reaches
                        // callBack.onSuccess as null rather than as an error.
                        callBack.onSuccess(dataBeanBaseResponse.getData());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // errorCode and errorMsg are discarded here, as in the other two rank
                        // methods.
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
    public void getHotRank(@Nullable String grade, @Nullable String type, @Nullable String subjectName,
                           int page, int rows, final IDataCallBack<RankVideoDataBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getHotRank(grade,type,subjectName,page,rows)
                .compose(Transformer.<BaseResponse<RankVideoDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<RankVideoDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<RankVideoDataBean> dataBeanBaseResponse) {
                        // The whole RankVideoDataBean is delivered. getExpertRank uses the same
                        // bean type, so one callback type can serve both lists.
                        callBack.onSuccess(dataBeanBaseResponse.getData());

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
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
    public void getExpertRank(@Nullable String grade, String type, @Nullable String subjectName,
                              int page, int rows, final IDataCallBack<RankVideoDataBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getExpertRank(grade,type,subjectName,page,rows)
                .compose(Transformer.<BaseResponse<RankVideoDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<RankVideoDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<RankVideoDataBean> dataBeanBaseResponse) {
                        // Delivers the RankVideoDataBean unchanged, and a null payload stays null.
                        callBack.onSuccess(dataBeanBaseResponse.getData());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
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
