/*
 * Declares what an album detail presenter must handle: favouriting, loading and paging videos,
 * opening playback and zoom animation.
 */
package com.tordezo.weef.ui.album.detail;

public interface IAlbumDetailPresenter {
    /*收藏或者取消收藏*/
    void favourite();

    void getAlbumVideo();

    void refresh();//刷新时调用

    void loadMore();//加载更多时调用

    void gotoVideo(int position);//跳转到播放界面

    void zoom();//缩放动画
}
