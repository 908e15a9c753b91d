/*
 * Actions the video page sends its presenter: load a video by id, then handle taps, list taps by
 * item position.
 */
package com.tordezo.weef.ui.video;

public interface IVideoPresenter {
    void requestData(long videoId);

    void favour(int position);

    void follow();

    void zoom();

    void showMore();

    void startDub();

    void gotoVip();

    void gotoWork(int position);

    void gotoCompleteWork(int position);

    void gotoVideo(int position);

    void gotoOtherHome();

    void share();

    void favorite();
}
