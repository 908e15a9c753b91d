/*
 * Actions the search video screen delegates: opening albums or a video, and paging.
 */
package com.tordezo.weef.ui.search.result.video;

import com.tordezo.weef.bean.basic.VideoBean;

public interface ISearchVideoPresenter {
    void queryAlbum(String keyWord);

    void queryAlbumDetail(VideoBean videoBean);

    void gotoVideoActivity(int position);

    void loadMore();
}
