/*
 * Manages vocabulary entries on the server. It adds a word with its translation, example and web
 * link, lists entries by word and page, deletes one by id, and translates a single word. Each
 * method sends one ApiService request through Transformer.switchSchedulers and a BaseObserver. Add
 * and delete report a bare ICallBack.onSuccess(), while list and translate hand getData()
 * unchanged to an IDataCallBack. No method here forwards onBegin, onError or onFinish, so a failed
 * request leaves the callback untouched.
 */
package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.BookDataBean;
import com.tordezo.weef.bean.TranslateBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IBookData;

public class BookModel implements IBookData {

    @Override
    public void addVocabulary(String word, String trans, String example, String webUrl, final ICallBack callBack) {
        // All four arguments go to the service as given. The raw BaseResponse type is used because
        // the body is never read; only success is passed on.
        BaseHttpUtil.createApi(ApiService.class)
                .addVocabulary(word, trans, example, webUrl)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        callBack.onSuccess();
                    }

                    // This override passes nothing on, so a caller cannot tell a failed add from
                    // one still running.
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
     * The whole BookDataBean is returned, not unwrapped rows as in AlbumModel, so the caller reads
     * any paging data from it.
     */
    @Override
    public void getVocabularyList(String word, int page, final IDataCallBack<BookDataBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getVocabularyList(word, page)
                .compose(Transformer.<BaseResponse<BookDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<BookDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<BookDataBean> response) {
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
     * Success carries no data, so the caller must drop the deleted entry from any local list
     * itself.
     */
    @Override
    public void deleteVocabulary(long id, final ICallBack callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .deleteVocabulary(id)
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
     * The translated result is passed through whole; a null from getData() is not checked here.
     */
    @Override
    public void translateWord(String word, final IDataCallBack<TranslateBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .translateWord(word)
                .compose(Transformer.<BaseResponse<TranslateBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<TranslateBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<TranslateBean> response) {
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
