package com.tordezo.weef.ui.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Inline MediaPlayer view: plays the url given to setUp (a local path, a web url or the video
 * cache proxy url) on a TextureView, with a VideoPlayerController laid over it. Only one inline
 * player plays at a time: starting one pauses the one playing before.
 */
public class KVideoPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener {

    private static final String TAG = "KVideoPlayerView";

    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    static final int STATE_COMPLETED = 5;

    /**
     * Where playback of each url stopped when its player was released, for
     * continueFromLastPosition.
     */
    private static final Map<String, Long> LAST_POSITIONS = new HashMap<>();
    private static WeakReference<KVideoPlayerView> currentPlayer;

    public interface CompleteListener {
        void complete();
    }

    private FrameLayout container;
    private VideoTextureView textureView;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private VideoPlayerController controller;
    private CompleteListener completeListener;
    private String url;
    private Map<String, String> headers;
    private int currentState = STATE_IDLE;
    private boolean continueFromLastPosition = true;
    // position to start from once prepared, -1 for none
    private long skipToPosition = -1;
    private boolean playWhenPrepared;
    private float leftVolume = 1;
    private float rightVolume = 1;

    public KVideoPlayerView(Context context) {
        this(context, null);
    }

    public KVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureView = new VideoTextureView(context);
        textureView.setSurfaceTextureListener(this);
        container.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Sets the source. A different url releases the current one; the same url keeps playing.
     */
    public void setUp(String url, Map<String, String> headers) {
        if (url != null && url.equals(this.url) && currentState != STATE_IDLE) {
            return;
        }
        releasePlayer();
        this.url = url;
        this.headers = headers;
        if (controller != null) {
            controller.reset();
        }
    }

    public void setController(VideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setVideoPlayer(this);
        controller.onPlayStateChanged(currentState);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * Whether a newly opened player starts where this url was left at its last release.
     */
    public void continueFromLastPosition(boolean continueFromLastPosition) {
        this.continueFromLastPosition = continueFromLastPosition;
    }

    /**
     * Opens and plays the source, resumes a paused player, or replays a completed one.
     */
    public void start() {
        playWhenPrepared = true;
        KVideoPlayerView previous = currentPlayer == null ? null : currentPlayer.get();
        if (previous != null && previous != this) {
            previous.pause();
        }
        currentPlayer = new WeakReference<>(this);
        switch (currentState) {
            case STATE_IDLE:
            case STATE_ERROR:
                openMediaPlayer();
                break;
            case STATE_PREPARED:
            case STATE_PAUSED:
            case STATE_COMPLETED:
                mediaPlayer.start();
                setState(STATE_PLAYING);
                break;
            default:
                // preparing starts by itself once prepared; playing goes on
                break;
        }
    }

    /**
     * Plays from position (ms).
     */
    public void start(long position) {
        seekTo(position);
        start();
    }

    public void seekTo(long position) {
        if (isPrepared()) {
            mediaPlayer.seekTo((int) position);
        } else {
            skipToPosition = position;
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (currentState == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public long getCurrentPosition() {
        return isPrepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    long getDuration() {
        return isPrepared() ? mediaPlayer.getDuration() : 0;
    }

    /**
     * (0, 0) mutes, (1, 1) is full volume; kept for players opened later.
     */
    public void setVolume(int left, int right) {
        leftVolume = left;
        rightVolume = right;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    public boolean isPlaying() {
        return currentState == STATE_PLAYING;
    }

    /**
     * True once the source is prepared and until the player is released.
     */
    public boolean isPrepared() {
        return currentState == STATE_PREPARED || currentState == STATE_PLAYING
                || currentState == STATE_PAUSED || currentState == STATE_COMPLETED;
    }

    /**
     * Releases the MediaPlayer (remembering the position) and goes back to idle; start() opens the
     * source again.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            if (currentState == STATE_PLAYING || currentState == STATE_PAUSED) {
                LAST_POSITIONS.put(url, (long) mediaPlayer.getCurrentPosition());
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (currentPlayer != null && currentPlayer.get() == this) {
            currentPlayer = null;
        }
        skipToPosition = -1;
        playWhenPrepared = false;
        setState(STATE_IDLE);
    }

    /**
     * releasePlayer, and the controller shows the cover again.
     */
    public void release() {
        releasePlayer();
        if (controller != null) {
            controller.reset();
        }
    }

    private void setState(int state) {
        currentState = state;
        container.setKeepScreenOn(state == STATE_PLAYING);
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }

    private void openMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this::onPrepared);
        mediaPlayer.setOnCompletionListener(mp -> {
            LAST_POSITIONS.remove(url);
            setState(STATE_COMPLETED);
            if (completeListener != null) {
                completeListener.complete();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "play error " + what + "/" + extra + ": " + url);
            setState(STATE_ERROR);
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> textureView.setVideoSize(width, height));
        mediaPlayer.setVolume(leftVolume, rightVolume);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        try {
            mediaPlayer.setDataSource(url, headers);
            mediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "cannot open " + url, e);
            setState(STATE_ERROR);
        }
    }

    private void onPrepared(MediaPlayer mp) {
        setState(STATE_PREPARED);
        long position = skipToPosition;
        skipToPosition = -1;
        if (position < 0 && continueFromLastPosition && LAST_POSITIONS.containsKey(url)) {
            position = LAST_POSITIONS.get(url);
        }
        if (position > 0) {
            mp.seekTo((int) position);
        }
        if (playWhenPrepared) {
            mp.start();
            setState(STATE_PLAYING);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * TextureView that keeps the video's aspect ratio inside the space it is given.
     */
    private static class VideoTextureView extends TextureView {

        private int videoWidth;
        private int videoHeight;

        VideoTextureView(Context context) {
            super(context);
        }

        void setVideoSize(int videoWidth, int videoHeight) {
            if (this.videoWidth != videoWidth || this.videoHeight != videoHeight) {
                this.videoWidth = videoWidth;
                this.videoHeight = videoHeight;
                requestLayout();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
                if ((long) videoWidth * height > (long) width * videoHeight) {
                    height = (int) ((long) width * videoHeight / videoWidth);
                } else {
                    width = (int) ((long) height * videoWidth / videoHeight);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
