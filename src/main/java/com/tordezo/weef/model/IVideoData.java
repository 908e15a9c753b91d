/*
 * Contract for video and work data: dynamic feeds (followed, hot, latest), video and work details,
 * filtered video lists, play reporting, a user's works, deletion, tags, and favour and favourite
 * actions. Results come back through data or list callbacks, and actions report completion through
 * ICallBack.
 */
package com.tordezo.weef.model;

import android.support.annotation.Nullable;

import com.tordezo.weef.bean.ConcernDataBean;
import com.tordezo.weef.bean.LatestDataBean;
import com.tordezo.weef.bean.TagsTotalBean;
import com.tordezo.weef.bean.VideoDataBean;
import com.tordezo.weef.bean.VideoDetailBean;
import com.tordezo.weef.bean.WorkDataBean;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;

public interface IVideoData {

    /**
     * Paging values are strings here, while getDynamicHotData takes ints.
     */
    void getDynamicConcernData(String page, @Nullable String genderType, String pageSize, IDataCallBack<ConcernDataBean> callBack);

    void getDynamicHotData(int page, int pageSize, IDataCallBack<ConcernDataBean> callBack);

    /**
     * The latest feed is bounded by a deadline string as well as page values.
     */
    void getDynamicLatest(String currentPage, String pageSize, String deadline, IDataCallBack<LatestDataBean> callBack);

    void getVideoDetail(long workId, IDataCallBack<VideoDetailBean> callBack);

    void getVideoList(long recommendVideoId, int categoryId, int categoryId_2, @Nullable String categoryId_3, @Nullable String isTrial, @Nullable String isOssTrialHint,
                      @Nullable String belongGrade, @Nullable String topicName, String currentPage, IDataCallBack<VideoDataBean> callBack);

    void submitPlay(long videoId, int time, ICallBack callBack);

    void getUserWork(String page, @Nullable String status, String pageSize, String userId, IDataCallBack<WorkDataBean> callBack);

    void deleteWork(long workId, ICallBack callBack);

    void getTags(IListDataCallBack<TagsTotalBean> callBack);

    /**
     * favourVideo and favoriteVideo are separate calls with the same signature.
     */
    void favourVideo(long videoId,ICallBack callBack);

    void favoriteVideo(long videoId, ICallBack callBack);

    void getWorkDetail(long workId, IDataCallBack<VideoBean> callBack);
}
