/*
 * Plays a single video whose bean and two flags arrive through the fragment arguments, and reports
 * plays and completions. newInstance packs the arguments, createInit unpacks them, and initView
 * builds the controller and picks one of three playback paths. The paths are: an already dubbed
 * work played from its own URL; a raw video streamed through the local cache proxy and looped; or
 * another video played once from the storage host. onPause and onDestroy stop or release the
 * player, and onDestroy detaches the cache listener when the raw path registered one.
 */
package com.tordezo.weef.ui.video;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.ui.videoplayer.KVideoPlayerView;
import com.tordezo.weef.ui.videoplayer.VideoPlayerController;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Map;

public class VideoPlayerFragment extends BaseFragment<IVideoPlayerView, VideoPlayerPresenter> implements IVideoPlayerView {

    /**
     * Stays null unless the arguments hold the "Video" key, and initView reads it without a check,
     * so createInit must have filled it first.
     */
    VideoBean videoBean;
    @BindView(R.id.videoPlayer)
    KVideoPlayerView videoPlayer;
    int width;
    int height;
    boolean isComposed, isRawVideo;
    /**
     * Both are set only on the raw-video path; onDestroy treats a non-null proxy as the sign that
     * cacheListener was registered.
     */
    HttpProxyCacheServer proxy;
    CacheListener cacheListener;


    /**
     * @param videoBean 视频bean
     * @param isComposed 是否是已配音作品
     * @param isRawVideo 是否是原声视频
     */
    public static VideoPlayerFragment newInstance(VideoBean videoBean, boolean isComposed, boolean isRawVideo){
        // These keys must match the ones createInit reads back.
        Bundle args = new Bundle();
        args.putParcelable("Video",videoBean);
        args.putBoolean("isComposed",isComposed);
        args.putBoolean("isRawVideo",isRawVideo);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createInit() {
        // Without the "Video" key all three fields keep their defaults: a null bean and both flags
        // false.
        if (getArguments().containsKey("Video")){
            videoBean = getArguments().getParcelable("Video");
            isComposed = getArguments().getBoolean("isComposed");
            isRawVideo = getArguments().getBoolean("isRawVideo");
        }
    }

    @Override
    public void initPresenter() {
        presenter = new VideoPlayerPresenter(getActivity());
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_video_player;
    }

    @Override
    public void initView(View rootView) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;

        VideoPlayerController controller = new VideoPlayerController(getActivity());
        // Loads the cover into the controller's image view before playback starts, with a
        // placeholder drawable shown until it arrives.
        GlideUtil.set(getActivity(),videoBean.getCoverImgUrl(),R.drawable.default_video145x82,
                controller.imageView(),false,0);
        videoPlayer.setController(controller);
        String url;
        // A composed work uses its URL unchanged. This path sends no play report and sets no start
        // listener, since both come later inside the else branch.
        if (isComposed){
            url = videoBean.getVideoUrl();
            videoPlayer.setUp(url, null);
            videoPlayer.start();
        }else {
            // For the other two paths the bean holds a path relative to the storage host, so the
            // host prefix is added here.
            url = "http://video-storage.example/" + videoBean.getVideoUrl();
            if (isRawVideo){
                proxy = BaseApp.getProxy(getActivity());
                cacheListener = new CacheListener(){
                    @Override
                    public void onCacheAvailable(File file, String url, int percentsAvailable) {
                        Log.i("Cache", "onCacheAvailable: " + percentsAvailable);
                        Log.i("Cache", "cacheFile: " + file.getAbsolutePath());
                    }
                };
                // The player gets the local proxy URL, which streams the remote file and stores it
                // in the cache; the original URL stays the key for the cache queries and the
                // listener.
                String proxyUrl = proxy.getProxyUrl(url);
                Log.i("Cache", "url:" + url);
                Log.i("Cache", "proxyUrl: " + proxyUrl);
                Log.i("Cache", "isCached: " + proxy.isCached(url));

                proxy.registerCacheListener(cacheListener,url);

                videoPlayer.setUp(proxyUrl, null);
                videoPlayer.start();
                MobclickAgent.onEvent(getActivity(),"playVideo_videoPage");
                // raw videos loop: restart on completion and count each replay
                videoPlayer.setCompleteListener(() -> {
                    MobclickAgent.onEvent(getActivity(),"playAllVideo_videoPag");
                    videoPlayer.start();
                    MobclickAgent.onEvent(getActivity(),"playVideo_videoPage");
                });

                // Reports this play to the server as type 1, the raw-video type.
                presenter.submitPlay(videoBean.getId(), 1);
            }else {
                videoPlayer.setUp(url, null);
                videoPlayer.start();
                // The analytics event carries a "page" attribute; the same map is rebuilt for the
                // completion event below.
                Map map = new ArrayMap();
                map.put("page","作品页");
                MobclickAgent.onEvent(getActivity(),"playWork",map);
                videoPlayer.setCompleteListener(new KVideoPlayerView.CompleteListener() {
                    @Override
                    public void complete() {
                        Map map = new ArrayMap();
                        map.put("page","作品页");
                        MobclickAgent.onEvent(getActivity(),"playAllWork",map);
                    }
                });

                // Reports the play as type 2, the type for non-raw videos.
                presenter.submitPlay(videoBean.getId(), 2);
            }

            // Each start signalled by the controller sends another play report. The type follows
            // the same rule as the first report, so a raw video sends 1 and any other video sends
            // 2.
            controller.setStartListener(() -> {
                int type = isRawVideo ? 1 : 2;
                presenter.submitPlay(videoBean.getId(), type);
            });
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // A prepared player is only paused so it can resume; one not yet prepared is released
        // instead.
        if (videoPlayer.isPrepared()){
            videoPlayer.pause();
        }else {
            videoPlayer.releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null)
            videoPlayer.release();

        // Only the raw-video path sets proxy, so the other paths skip unregistering.
        if (proxy != null)
            proxy.unregisterCacheListener(cacheListener);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
