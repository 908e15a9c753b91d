package com.tordezo.weef.ui.videoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Overlay of KVideoPlayerView: cover image, title, a play button, a loading spinner and a bottom
 * bar with the played time, the seek bar and the duration. A tap on the play button or on the
 * video toggles play/pause and fires the StartListener; a double tap toggles it too and fires the
 * DoubleClickListener.
 */
public class VideoPlayerController extends FrameLayout {

    public interface StartListener {
        void start();
    }

    public interface DoubleClickListener {
        void start();
    }

    public SeekBar seek;
    private KVideoPlayerView videoPlayer;
    private ImageView cover;
    private TextView title;
    private View playButton;
    private ProgressBar loading;
    private LinearLayout bottom;
    private TextView position;
    private TextView duration;
    private StartListener startListener;
    private DoubleClickListener doubleClickListener;
    private GestureDetector gestureDetector;
    private boolean isTracking;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            postDelayed(this, 300);
        }
    };

    public VideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setShadowLayer(2, 0, 1, 0x80000000);
        title.setPadding(dp(12), dp(8), dp(12), dp(8));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(dp(40), dp(40), Gravity.CENTER));

        playButton = new PlayButton(context);
        playButton.setOnClickListener(v -> {
            togglePlay();
            if (startListener != null) {
                startListener.start();
            }
        });
        addView(playButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x66000000);
        bottom.setPadding(dp(12), dp(4), dp(12), dp(4));
        position = timeText(context);
        bottom.addView(position);
        seek = new SeekBar(context);
        seek.setMax(100);
        bottom.addView(seek, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        duration = timeText(context);
        bottom.addView(duration);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTracking = false;
                if (videoPlayer != null) {
                    videoPlayer.seekTo(videoPlayer.getDuration() * seekBar.getProgress() / 100);
                }
            }
        });

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                togglePlay();
                if (startListener != null) {
                    startListener.start();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                togglePlay();
                if (doubleClickListener != null) {
                    doubleClickListener.start();
                }
                return true;
            }
        });
        reset();
    }

    void setVideoPlayer(KVideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    /**
     * The cover shown until playback starts.
     */
    public ImageView imageView() {
        return cover;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setStartListener(StartListener startListener) {
        this.startListener = startListener;
    }

    public void setDoubleClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    /**
     * Back to the look before the first play: cover, title and play button, no progress.
     */
    void reset() {
        onPlayStateChanged(KVideoPlayerView.STATE_IDLE);
        seek.setProgress(0);
        position.setText(formatTime(0));
        duration.setText(formatTime(0));
    }

    void onPlayStateChanged(int state) {
        boolean prepared = state == KVideoPlayerView.STATE_PREPARED || state == KVideoPlayerView.STATE_PLAYING
                || state == KVideoPlayerView.STATE_PAUSED || state == KVideoPlayerView.STATE_COMPLETED;
        cover.setVisibility(state == KVideoPlayerView.STATE_IDLE || state == KVideoPlayerView.STATE_PREPARING
                || state == KVideoPlayerView.STATE_ERROR ? VISIBLE : GONE);
        loading.setVisibility(state == KVideoPlayerView.STATE_PREPARING ? VISIBLE : GONE);
        playButton.setVisibility(state == KVideoPlayerView.STATE_PLAYING || state == KVideoPlayerView.STATE_PREPARING ? GONE : VISIBLE);
        title.setVisibility(state == KVideoPlayerView.STATE_PLAYING ? GONE : VISIBLE);
        bottom.setVisibility(prepared ? VISIBLE : GONE);
        removeCallbacks(progressUpdater);
        if (state == KVideoPlayerView.STATE_PLAYING) {
            post(progressUpdater);
        } else if (prepared) {
            updateProgress();
        }
    }

    private void togglePlay() {
        if (videoPlayer == null) {
            return;
        }
        if (videoPlayer.isPlaying()) {
            videoPlayer.pause();
        } else {
            videoPlayer.start();
        }
    }

    private void updateProgress() {
        if (videoPlayer == null || isTracking) {
            return;
        }
        long current = videoPlayer.getCurrentPosition();
        long total = videoPlayer.getDuration();
        seek.setProgress(total > 0 ? (int) (current * 100 / total) : 0);
        position.setText(formatTime(current));
        duration.setText(formatTime(total));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progressUpdater);
    }

    private TextView timeText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        return textView;
    }

    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * A dark circle with a white play triangle.
     */
    private static class PlayButton extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path triangle = new Path();

        PlayButton(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float r = Math.min(cx, cy);
            paint.setColor(0x80000000);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            float side = r * 0.8f;
            triangle.reset();
            triangle.moveTo(cx - side * 0.35f, cy - side / 2);
            triangle.lineTo(cx + side * 0.55f, cy);
            triangle.lineTo(cx - side * 0.35f, cy + side / 2);
            triangle.close();
            canvas.drawPath(triangle, paint);
        }
    }
}
