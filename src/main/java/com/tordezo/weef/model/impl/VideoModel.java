/*
 * Turns each video request from the IVideoData interface into one call on an ApiService endpoint
 * obtained through BaseHttpUtil, then reports the outcome through the callback the caller passed
 * in. Each method with a body follows the same chain: build the service, call one endpoint, apply
 * Transformer.switchSchedulers, and subscribe an anonymous BaseObserver whose hooks relay results
 * to the callback. The class holds no fields, so calls share no state and may be made in any
 * order. Each method returns void and keeps no handle to its subscription. The methods differ
 * mainly in which observer hooks they forward: unwrapped data, a bare success, an error without
 * details, or the finish signal.
 */
package com.tordezo.weef.model.impl;

import android.support.annotation.Nullable;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.ConcernDataBean;
import com.tordezo.weef.bean.LatestDataBean;
import com.tordezo.weef.bean.TagsDataBean;
import com.tordezo.weef.bean.TagsTotalBean;
import com.tordezo.weef.bean.VideoDataBean;
import com.tordezo.weef.bean.VideoDetailBean;
import com.tordezo.weef.bean.WorkDataBean;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.IVideoData;

/**
 * Holds no fields, so nothing is stored between calls and every request depends only on its own
 * arguments and callback.
 */
public class VideoModel implements IVideoData
{
    /**
     * 获取视频详情
     *
     * @param videoId  视频id
     * @param callBack 数据回调
     */
    @Override
    public void getVideoDetail(long videoId, final IDataCallBack<VideoDetailBean> callBack)
    {
        // This is the only method in this class that passes onBegin to the caller. It also
        // passes on onFinish.
        BaseHttpUtil.createApi(ApiService.class)
                .getVideoDetail(videoId)
                .compose(Transformer.<BaseResponse<VideoDetailBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<VideoDetailBean>>()
                {
                    @Override
                    public void onBegin()
                    {
                        callBack.onBegin();
                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoDetailBean> response)
                    {
                        // getData() unwraps the payload from the BaseResponse envelope. The value
                        // goes on to the caller without a null check, so the callback must handle
                        // whatever getData returns.
                        VideoDetailBean bean = response.getData();
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(int code, String msg)
                    {

                    }

                    @Override
                    public void onFinish()
                    {
                        callBack.onFinish();
                    }

                    // This observer gives no tag through setTag, and each observer in this class
                    // returns null here too.
                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }

    /**
     * 点赞视频
     *
     * @param workId
     * @param back
     */
    @Override
    public void favourVideo(long workId, final ICallBack back)
    {

    }

    /**
     * 收藏视频
     *
     * @param videoId
     */
    @Override
    public void favoriteVideo(final long videoId, final ICallBack back)
    {

    }

    /**
     * 关注动态，视频发现
     *
     * @param cursor
     * @param pageSize
     * @param callBack
     */
    @Override
    public void getDynamicConcernData(String userId, @Nullable String cursor, String pageSize, final IDataCallBack<ConcernDataBean> callBack)
    {
        // userId, the nullable cursor and pageSize go to getDynamicConcern as given. This feed
        // pages by a String cursor with a String size, while getDynamicHotData below pages by int
        // page number and int size, so callers must keep the two paging styles apart.
        BaseHttpUtil.createApi(ApiService.class)
                .getDynamicConcern(userId, cursor, pageSize)
                .compose(Transformer.<BaseResponse<ConcernDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<ConcernDataBean>>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse<ConcernDataBean> response)
                    {
                        // Passes the ConcernDataBean through unchanged. The hot feed below
                        // delivers the same bean type, so one IDataCallBack<ConcernDataBean>
                        // handler can serve both feeds.
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String msg)
                    {

                    }

                    // onFinish is passed on here, as in most other methods. getTags, submitPlay
                    // and deleteWork drop it.
                    @Override
                    public void onFinish()
                    {
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }

    /**
     * 热门，视频发现
     *
     * @param page
     * @param pageSize
     * @param callBack
     */
    @Override
    public void getDynamicHotData(int page, int pageSize, final IDataCallBack<ConcernDataBean> callBack)
    {
        // Page-number paging: page and pageSize are ints sent as they are, with no lower bound or
        // zero check in this method.
        BaseHttpUtil.createApi(ApiService.class)
                .getDynamicHot(page, pageSize)
                .compose(Transformer.<BaseResponse<ConcernDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<ConcernDataBean>>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse<ConcernDataBean> response)
                    {
                        ConcernDataBean data = response.getData();
                        callBack.onSuccess(data);
                    }

                    // This is one of only two observers in this class that forward errors, the
                    // other being in getTags. onError is called with no arguments, so the code and
                    // msg reported by BaseObserver do not reach the caller.
                    @Override
                    public void onError(int code, String msg)
                    {
                        callBack.onError();
                    }

                    @Override
                    public void onFinish()
                    {
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }

    /**
     * 获取动态最新发布数据，视频发现中的近期
     *
     * @param sinceId
     * @param lastId
     * @param callBack
     */
    @Override
    public void getDynamicLatest(String userId, String sinceId, String lastId, final IDataCallBack<LatestDataBean> callBack)
    {
        // sinceId and lastId are both forwarded unchanged as Strings. Nothing here checks one
        // against the other or requires either to be set, so the caller decides which bound to
        // send.
        BaseHttpUtil.createApi(ApiService.class)
                .getDynamicLatest(userId, sinceId, lastId)
                .compose(Transformer.<BaseResponse<LatestDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<LatestDataBean>>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse<LatestDataBean> response)
                    {
                        LatestDataBean data = response.getData();
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(int code, String msg)
                    {

                    }

                    @Override
                    public void onFinish()
                    {
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }

    /**
     * 用户视频库
     */
    @Override
    public void getUserWork(String userId, @Nullable String visit_user_id, String cursor, String size, final IDataCallBack<WorkDataBean> callBack)
    {
        // visit_user_id is marked nullable and is forwarded as is, next to userId. cursor and size
        // stay Strings and are passed through without parsing, matching the cursor style of
        // getDynamicConcernData.
        BaseHttpUtil.createApi(ApiService.class)
                .getUserWork(userId, visit_user_id, cursor, size)
                .compose(Transformer.<BaseResponse<WorkDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<WorkDataBean>>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse<WorkDataBean> response)
                    {
                        WorkDataBean bean = response.getData();
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(int code, String msg)
                    {

                    }

                    @Override
                    public void onFinish()
                    {
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }

    /**
     * 作品详情
     */
    @Override
    public void getWorkDetail(long workId, final IDataCallBack<VideoBean> callBack)
    {
        // The ApiService method used here is getUserWorkDetail, and its payload is read as a
        // single VideoBean, not the VideoDetailBean that getVideoDetail returns. Callers must pick
        // the method that matches the bean they expect.
        BaseHttpUtil.createApi(ApiService.class)
                .getUserWorkDetail(workId)
                .compose(Transformer.<BaseResponse<VideoBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<VideoBean>>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoBean> response)
                    {
                        VideoBean bean = response.getData();
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(int code, String msg)
                    {

                    }

                    @Override
                    public void onFinish()
                    {
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }

    /**
     * 列表
     */
    @Override
    public void getVideoList(long categoryId, int page, int pageSize, @Nullable String keyword, @Nullable String tags,
                             @Nullable String sort, @Nullable String gender, @Nullable String location, String workType, final IDataCallBack<VideoDataBean> callBack)
    {
        // All nine arguments reach getVideoList in the order they are declared here. The @Nullable
        // ones (keyword, tags, sort, gender, location) get no default values in this method, so a
        // null filter is handed to the endpoint as null, while categoryId, page, pageSize and
        // workType are passed unchanged.
        BaseHttpUtil.createApi(ApiService.class)
                .getVideoList(categoryId, page, pageSize, keyword, tags, sort, gender, location, workType)
                .compose(Transformer.<BaseResponse<VideoDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<VideoDataBean>>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoDataBean> response)
                    {
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String msg)
                    {

                    }

                    @Override
                    public void onFinish()
                    {
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }

    /**
     * 发现页标签
     *
     * @param callBack
     */
    @Override
    public void getTags(final IListDataCallBack<TagsTotalBean> callBack)
    {
        // The argument to getTags is fixed at 1, so callers cannot vary it. The response is read
        // as TagsDataBean, while the callback is typed by TagsTotalBean, the element type of the
        // list it receives.
        BaseHttpUtil.createApi(ApiService.class)
                .getTags(1)
                .compose(Transformer.<BaseResponse<TagsDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<TagsDataBean>>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse<TagsDataBean> response)
                    {
                        // Unwraps twice, first the envelope's data and then its rows, so the list
                        // callback receives the row list rather than the wrapper. Unlike
                        // getWalletListData in WalletModel, a null rows value is handed on as is
                        // rather than swapped for an empty list.
                        callBack.onSuccess(response.getData().getRows());
                    }

                    @Override
                    public void onError(int code, String msg)
                    {
                        // Forwards the failure, but without the code or the message.
                        callBack.onError();
                    }

                    @Override
                    public void onFinish()
                    {

                    }

                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }

    /**
     * 提交播放记录
     */
    @Override
    public void submitPlay(long workId, int userId, final ICallBack callBack)
    {
        // Uses the raw BaseResponse type, and onSuccess never reads its data. userId is an int
        // here, while the feed methods above take userId as a String, so callers must convert it
        // before calling.
        BaseHttpUtil.createApi(ApiService.class)
                .submitPlay(workId, userId)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse response)
                    {
                        // Signals completion with no payload. The caller learns only that the play
                        // submission succeeded.
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(int code, String msg)
                    {

                    }

                    @Override
                    public void onFinish()
                    {

                    }

                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }

    /**
     * 删除作品
     *
     * @param workId
     * @param callBack
     */
    @Override
    public void deleteWork(long workId, final ICallBack callBack)
    {
        // Same raw-response pattern as submitPlay: the only signal the caller receives is a bare
        // onSuccess, and nothing from the response body is passed on.
        BaseHttpUtil.createApi(ApiService.class)
                .deleteWork(workId)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse response)
                    {
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(int code, String msg)
                    {

                    }

                    @Override
                    public void onFinish()
                    {

                    }

                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }
}
