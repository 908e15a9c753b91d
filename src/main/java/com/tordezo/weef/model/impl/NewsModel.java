/*
 * Loads one page of news items and reports them to an IListDataCallBack. getNews forwards page and
 * rows unchanged to ApiService.getNews, composes Transformer.switchSchedulers and subscribes a
 * BaseObserver. Success delivers the item list and failure calls callBack.onError, while begin and
 * finish stay inside the observer.
 */
package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.NewsBean;
import com.tordezo.weef.bean.NewsDataBean;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.INewsData;

public class NewsModel implements INewsData{

    @Override
    public void getNews(int page, int rows, final IListDataCallBack<NewsBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getNews(page,rows)
                .compose(Transformer.<BaseResponse<NewsDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<NewsDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<NewsDataBean> dataBeanBaseResponse) {
                        // The response wraps a NewsDataBean page object, and only its getRows()
                        // list is handed on, so the list callback gets the items without the
                        // wrapper's other fields.
                        callBack.onSuccess(dataBeanBaseResponse.getData().getRows());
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
