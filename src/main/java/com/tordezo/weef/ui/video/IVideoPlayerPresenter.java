package com.tordezo.weef.ui.video;

/**
 * Presenter contract for the player; the video id is a long, the dub id an int.
 */
public interface IVideoPlayerPresenter {
    /**
     * 提交播放次数
     * @param videoId 视频id
     * @param dubId 配音id
     */
    void submitPlay(long videoId, int dubId);
}
