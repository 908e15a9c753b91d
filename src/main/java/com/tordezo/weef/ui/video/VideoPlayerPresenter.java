/*
 * Forwards play reports from the player fragment to the video data model. initDataModel creates
 * the model, and submitPlay hands it the video id and play type with callbacks that do nothing, so
 * a failed report has no effect on the screen.
 */
package com.tordezo.weef.ui.video;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.model.IVideoData;
import com.tordezo.weef.model.impl.VideoModel;

public class VideoPlayerPresenter extends BasePresenter<IVideoPlayerView> implements IVideoPlayerPresenter{

    IVideoData iVideoData;


    public VideoPlayerPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iVideoData = new VideoModel();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void submitPlay(long videoId, int type) {
        // Needs iVideoData from initDataModel, or this call throws a NullPointerException.
        iVideoData.submitPlay(videoId, type, new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
