/*
 * Loads tag lists, album compilations, filtered video lists, album lists and album detail from
 * ApiService, each request run through Transformer.switchSchedulers and a BaseObserver. The list
 * requests unwrap response.getData().getRows(), hand the rows to an IListDataCallBack and forward
 * onFinish(). The detail request hands the whole AlbumDetailBean to an IDataCallBack. Paging
 * values are passed straight through as page and pageSize with no state kept here, so each call
 * stands alone. Only getTags and getAlbumDetail report failures through callBack.onError().
 */
package com.tordezo.weef.model.impl;

import android.support.annotation.Nullable;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.AlbumDetailBean;
import com.tordezo.weef.bean.CartoonStarBean;
import com.tordezo.weef.bean.CartoonStarDataBean;
import com.tordezo.weef.bean.TagsDataBean;
import com.tordezo.weef.bean.TagsTotalBean;
import com.tordezo.weef.bean.VideoDataBean;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.IAlbumData;

public class AlbumModel implements IAlbumData {

    @Override
    public void getTags(final IListDataCallBack<TagsTotalBean> callBack) {
        // Always sends 2 as the only argument, so callers cannot choose it.
        BaseHttpUtil.createApi(ApiService.class)
                .getTags(2)
                .compose(Transformer.<BaseResponse<TagsDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<TagsDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<TagsDataBean> response) {
                        // Only the rows reach the caller; any other field of TagsDataBean is
                        // dropped here.
                        callBack.onSuccess(response.getData().getRows());
                    }

                    @Override
                    public void onError(int code, String message) {
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {
                        // getTags is the one list call in this class that forwards both onError()
                        // and onFinish() to the caller.
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    @Override
    public void getAlbumCompilation(long tagId, int page, int pageSize, final IListDataCallBack<CartoonStarBean> callBack) {
        // Sends tagId with the page and page size unchanged. Rows come back as CartoonStarBean,
        // the same element type as getAlbumList.
        BaseHttpUtil.createApi(ApiService.class)
                .getAlbumCompilation(tagId, page, pageSize)
                .compose(Transformer.<BaseResponse<CartoonStarDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<CartoonStarDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<CartoonStarDataBean> response) {
                        callBack.onSuccess(response.getData().getRows());
                    }

                    // This override passes nothing on, so a caller paging through compilations
                    // never hears of a failure from it.
                    @Override
                    public void onError(int code, String message) {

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


    /**
     * The service call keeps the parameter order sex, textStyle, type. getAlbumList takes the same
     * three filters in the order type, sex, textStyle, so they must not be passed positionally
     * from one method to the other.
     */
    @Override
    public void getFilterAlbumList(long tagId, int page, int pageSize, @Nullable String sex, @Nullable String textStyle, @Nullable String type, final IListDataCallBack<VideoBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getFilterAlbumList(tagId,page,pageSize, sex, textStyle, type)
                .compose(Transformer.<BaseResponse<VideoDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<VideoDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoDataBean> response) {
                        // Rows are VideoBean, unlike the CartoonStarBean rows of the other two
                        // album list calls.
                        callBack.onSuccess(response.getData().getRows());
                    }

                    // As in getAlbumCompilation, a failure passes nothing to callBack.
                    @Override
                    public void onError(int code, String message) {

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

    /**
     * Takes type first, then sex and textStyle, and hands them to the service in that same order.
     * This is the reverse of the filter order in getFilterAlbumList.
     */
    @Override
    public void getAlbumList(long tagId, int page, int pageSize, String type, String sex, String textStyle, final IListDataCallBack<CartoonStarBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getAlbumList(tagId, page, pageSize, type, sex, textStyle)
                .compose(Transformer.<BaseResponse<CartoonStarDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<CartoonStarDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<CartoonStarDataBean> response) {
                        callBack.onSuccess(response.getData().getRows());
                    }

                    // A failure passes nothing on; only onFinish below is forwarded.
                    @Override
                    public void onError(int code, String message) {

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

    /**
     * The detail arrives whole as AlbumDetailBean through an IDataCallBack. It is still paged by
     * page and pageSize like the lists.
     */
    @Override
    public void getAlbumDetail(long tagId, int page, int pageSize, final IDataCallBack<AlbumDetailBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getAlbumDetail(tagId, page, pageSize)
                .compose(Transformer.<BaseResponse<AlbumDetailBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<AlbumDetailBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<AlbumDetailBean> response) {
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Failure is reported through onError() here, but unlike the list calls no
                        // onFinish() is forwarded.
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
