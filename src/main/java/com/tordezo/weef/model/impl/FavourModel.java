package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.NewFavourDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IFavourData;

import io.reactivex.Observable;

/**
 * Likes on works, comments and comment replies, and the list of new likes. The second id of each
 * like call is the author's user id (sent as parentUid), and value is 1 to like, 0 to unlike.
 * Only success reaches the callbacks.
 */
public class FavourModel implements IFavourData {
    @Override
    public void favour(long videoId, long authorId, int value, final ICallBack callBack) {
        like(BaseHttpUtil.createApi(ApiService.class).favour(videoId, authorId, value), callBack);
    }

    @Override
    public void favourComment(long commId, long authorId, int value, final ICallBack callBack) {
        like(BaseHttpUtil.createApi(ApiService.class).favourComment(commId, authorId, value), callBack);
    }

    @Override
    public void favourCommentReply(long commReplyId, long authorId, int value, final ICallBack callBack) {
        like(BaseHttpUtil.createApi(ApiService.class).favourCommentReply(commReplyId, authorId, value), callBack);
    }

    private void like(Observable<BaseResponse> observable, final ICallBack callBack) {
        observable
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
     * Pages by the offset string the previous page returned, limit rows at a time.
     */
    @Override
    public void getNewFavour(String offset, int limit, final IDataCallBack<NewFavourDataBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getNewFavour(offset, limit)
                .compose(Transformer.<BaseResponse<NewFavourDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<NewFavourDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<NewFavourDataBean> response) {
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
