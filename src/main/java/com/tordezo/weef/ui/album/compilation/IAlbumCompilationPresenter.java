/*
 * Actions the album grid screen calls on its presenter.
 */
package com.tordezo.weef.ui.album.compilation;

public interface IAlbumCompilationPresenter {

    void refresh();

    void loadMore();

    void getData();

    void gotoAlbumDetail(int position);
}
