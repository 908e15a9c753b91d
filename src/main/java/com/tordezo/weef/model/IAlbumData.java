/*
 * Contract for album data: paged album lists, filtered video lists, album detail, tag lists and
 * album compilations. Each call delivers its result through a single-item or list callback.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.AlbumDetailBean;
import com.tordezo.weef.bean.CartoonStarBean;
import com.tordezo.weef.bean.TagsTotalBean;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;

import io.reactivex.annotations.Nullable;

public interface IAlbumData {

    /**
     * category, num and sort may be null, as annotated. page and pageSize select the slice that is
     * returned.
     */
    void getAlbumList(long id, int page, int pageSize, @Nullable String category, @Nullable String num, @Nullable String sort, IListDataCallBack<CartoonStarBean> callBack);

    void getAlbumDetail(long id, int categoryId, int sort, IDataCallBack<AlbumDetailBean> callBack);

    void getFilterAlbumList(long id, int page, int pageSize, @Nullable String category, @Nullable String num, @Nullable String sort, IListDataCallBack<VideoBean> callBack);

    void getTags(IListDataCallBack<TagsTotalBean> callBack);

    /**
     * Unlike the other paged calls, page here is a long, and the album is chosen by paperId rather
     * than by an album id.
     */
    void getAlbumCompilation(long page, int pageSize, int paperId, IListDataCallBack<CartoonStarBean> callBack);



}
