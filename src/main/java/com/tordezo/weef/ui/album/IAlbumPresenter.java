package com.tordezo.weef.ui.album;

/**
 * Actions the album screen calls: first load, next page, open an item.
 */
public interface IAlbumPresenter {

    void getData();
    void loadMore();
    void queryAlbumDetail(int position);
}
