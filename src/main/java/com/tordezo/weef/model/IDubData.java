/*
 * Contract for dubbing: stores a VoiceDub with its items in a local database, reads them back
 * whole or page by page, downloads subtitle, video and audio files, and uploads a result that
 * comes back as a VideoBean.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.bean.VoiceDubItem;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;

import java.util.List;

public interface IDubData {

    void saveDubDataToDB(VoiceDub dub, List<VoiceDubItem> dubItems, ICallBack callBack);

    void deleteDubDataFromDB(VoiceDub dubBean, ICallBack callBack);

    /**
     * An overload that deletes by id alone, for callers that do not hold the VoiceDub object.
     */
    void deleteDubDataFromDB(long dubId, ICallBack callBack);

    /**
     * Returns the items that belong to one dub, chosen by its id.
     */
    void getDubDataFromDB(long dubId, IListDataCallBack<VoiceDubItem> callBack);

    void getLimitDubDataFromDB(int page, int pageSize, IListDataCallBack<VoiceDub> callBack);

    void getAllDubDataFromDB(IListDataCallBack<VoiceDub> callBack);

    void downloadSrt(String url, String fileName, String cacheFileName, ICallBack callBack);

    void downloadMp4(String url, String fileName, String cacheFileName, ICallBack callBack);

    void downloadMp3(String url, String fileName, String cacheFileName, ICallBack callBack);

    void upload(long videoId, int mInt, int status, int startTime, int endTime, int duration, int size, String fileName, IDataCallBack<VideoBean> callBack);
}
