/*
 * Runs a dubbing screen: once the launching intent supplies a VideoBean, it checks the
 * record-audio and storage permissions, asks the presenter for dub data, then plays the video and
 * shows one DubSnippetFragment page per VoiceDubItem. The presenter drives playback through the
 * IDubView calls, and a DubRunnable posted on a Handler seeks back to the current snippet's start
 * every duration milliseconds so the snippet loops. startTime, duration, currentPosition and
 * dubRunnable are shared by the controller listeners and the pause, resume and seek methods, each
 * of which cancels any pending runnable before posting a new one. Dragging left past the last page
 * shows a preview in the last fragment, and dragging right hides it.
 */
package com.tordezo.weef.ui.dub;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.baselib.util.SystemAppUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.bean.VoiceDubItem;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.common.CommonFragmentAdapter;
import com.tordezo.weef.event.DraftMessageEvent;
import com.tordezo.weef.ui.dialog.CenterConfirmDialogFragment;
import com.tordezo.weef.ui.dialog.DubTipDialogFragment;
import com.tordezo.weef.ui.dialog.LoadingDialogFragment;
import com.tordezo.weef.ui.videoplayer.KVideoPlayerView;
import com.tordezo.weef.ui.videoplayer.VideoPlayerController;
import com.tordezo.weef.view.NoSlideViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配音界面
 */
public class DubActivity extends BaseActivity<IDubView, DubPresenter> implements IDubView {

    private static final String TAG = "DubActivity";
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.ibn_smallPreview)
    ImageButton ibnSmallPreview;
    @BindView(R.id.videoPlayer)
    KVideoPlayerView videoPlayer;
    @BindView(R.id.ibn_left)
    ImageButton ibnLeft;
    @BindView(R.id.toolbar_dub)
    Toolbar toolbarDub;
    @BindView(R.id.vp_dub)
    NoSlideViewPager vpDub;
    /**
     * Video to dub, read from the "Video" extra in initData; it stays null if the extra is
     * missing.
     */
    VideoBean bean;
    /**
     * Created once in initView and reused: the compose dialog backs showLoading and hideLoading,
     * the parse dialog backs showParseDialog and hideParseDialog.
     */
    LoadingDialogFragment composeLoadingDialog = null;
    LoadingDialogFragment parseLoadingDialog = null;
    /**
     * True while the selected page is the last one; together with isDragPage and canJumpPage it
     * decides when the preview appears.
     */
    private boolean isLastPage = false;
    private boolean isDragPage = false;
    /**
     * Lets showPreview run only once per overscroll; it is set back to true whenever the preview
     * is hidden.
     */
    private boolean canJumpPage = true;
    /**
     * Set once the preview has been shown; from then on, page changes bring back the small preview
     * button.
     */
    public boolean hasShowPreview = false;
    /**
     * Pending looping callback for the current snippet. A null value means no loop is scheduled,
     * which the play listeners read as "paused".
     */
    private DubRunnable dubRunnable;
    private Handler handler;
    /**
     * Start and length, in milliseconds, of the snippet last passed to setVideoSeekTo; the
     * controller listeners use them to resume the loop.
     */
    int duration;
    int startTime;
    /**
     * Set when the user is sent to the system permission page, so that onResume runs
     * checkPermission again on return.
     */
    boolean setPermission = false;
    List<Fragment> fragmentList;
    /**
     * Counts granted permissions in checkPermission. It is not reset there, so onResume zeroes it
     * before a recheck.
     */
    private int permissionGranted = 0;
    /**
     * Counts denied permissions for which the system asks for a rationale; reset when it triggers
     * the settings dialog.
     */
    private int permissionRationale = 0;
    private final static int PERMISSION_CODE = 1001;
    /**
     * Results of the permission request, stored here and acted on in onResume, which then clears
     * them.
     */
    private boolean allPermissionGranted = false;
    private boolean hasPermissionDeny = false;
    String[] per = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Playback position in milliseconds saved on pause; playback and the loop timer resume from
     * it.
     */
    long currentPosition = 0;

    @Override
    public void initPresenter() {
        presenter = new DubPresenter(this);
    }

    @Override
    public int setLayout(int layoutId) {
        return R.layout.activity_dub;
    }

    @Override
    public void initView() {
        // The no-argument Handler uses the looper of the thread calling initView, so every
        // DubRunnable runs on that thread.
        handler = new Handler();
        Log.i(TAG, "initView: ");
        // The back arrow defers to the presenter, the same as onBackPressed.
        ibnLeft.setOnClickListener(v -> {
            presenter.showExitTip();
        });
        ibnSmallPreview.setOnClickListener(v -> {
            Map<String, String> params = new ArrayMap<>();
            params.put("source", "预览悬浮按钮");
            // Records an analytics event with a source parameter before asking the presenter for
            // the preview.
            MobclickAgent.onEvent(this, "preview", params);
            presenter.startPreview();
        });
        composeLoadingDialog = LoadingDialogFragment.newInstance(getResources().getString(R.string.load_dub_tip));
        parseLoadingDialog = LoadingDialogFragment.newInstance(getResources().getString(R.string.load_parse_file));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Every entry of grantResults must be granted.
        if (PERMISSION_CODE == requestCode) {
            // Starting from length > 0 makes an empty result, as from an interrupted request,
            // count as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                //同意权限请求
                Log.i(TAG, "onRequestPermissionsResult: allPermissionGranted");
                allPermissionGranted = true;
            } else {
                //拒绝权限
                Log.i(TAG, "onRequestPermissionsResult: denyed");
                hasPermissionDeny = true;
            }
        }
    }


    @Override
    public void initData() {
        // Without the "Video" extra, no permission check runs and nothing loads.
        if (getIntent().hasExtra("Video")) {
            bean = getIntent().getParcelableExtra("Video");
            checkPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (allPermissionGranted) {
            allPermissionGranted = false;
            presenter.getDubData(bean);
        } else if (hasPermissionDeny) {
            hasPermissionDeny = false;
            showSetTip();
        }
        // After a return from the settings page, the count restarts at zero and is checked again.
        // setPermission is never cleared, so every later resume also rechecks.
        if (setPermission) {
            permissionGranted = 0;
            checkPermission();
        }

    }

    /**
     * Checks each permission in per. If all are granted, it loads the dub data. If a denied one
     * calls for a rationale, it shows the settings dialog. Otherwise it asks the system, and the
     * answer arrives in onRequestPermissionsResult. Example: audio granted and storage denied with
     * no rationale gives permissionGranted 1 of 2 and permissionRationale 0, so a request is made.
     */
    private void checkPermission() {
        for (int i = 0; i < per.length; i++) {
            if (ContextCompat.checkSelfPermission(this, per[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                //未获得权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, per[i])) {
                    permissionRationale += 1;
                    Log.i(TAG, "shouldShowRequestPermissionRationale: false");
                } else {
                    //未获得权限,首次请求或已选择"不再提示"选项
                    Log.i(TAG, "requestPermissions:");
                }
            } else {
                //获得权限
                permissionGranted += 1;
            }
        }

        if (permissionGranted == per.length) {
            //获得所有权限，执行操作
            presenter.getDubData(bean);
        } else if (permissionRationale > 0) {
            permissionRationale = 0;
            showSetTip();
        } else {
            ActivityCompat.requestPermissions(this, per, PERMISSION_CODE);
        }
    }


    @Override
    public void showLoading() {
        composeLoadingDialog.show(getSupportFragmentManager(), "LoadingFragment");
    }

    @Override
    public void hideLoading() {
        composeLoadingDialog.dismiss();
    }

    /**
     * Shows the exit dialog and hands it the presenter, so the dialog's buttons act through it.
     */
    @Override
    public void showTip() {
        MobclickAgent.onEvent(this, "click_returnIcon_dubPage");
        DubTipDialogFragment dubTipDialogFragment = DubTipDialogFragment.newInstance();
        dubTipDialogFragment.setDubPresenter(presenter);
        dubTipDialogFragment.show(getSupportFragmentManager(), "DubTipDialog");
    }

    /**
     * Offers the system permission settings. Confirming opens them and sets setPermission for the
     * recheck in onResume; cancelling closes this screen.
     */
    public void showSetTip() {
        CenterConfirmDialogFragment centerConfirmDialogFragment = CenterConfirmDialogFragment
                .newInstance(R.drawable.dialog_address_book_tip,
                        getResources().getString(R.string.dialog_set_dub_tip),
                        getResources().getString(R.string.dialog_set_dub_tip_content),
                        getResources().getString(R.string.set),
                        getResources().getString(R.string.cancel));
        centerConfirmDialogFragment.setSureListener(() -> {
            SystemAppUtil systemAppUtil = new SystemAppUtil(this);
            systemAppUtil.gotoPermissionPage();
            setPermission = true;
            centerConfirmDialogFragment.dismiss();
        });
        centerConfirmDialogFragment.setCancelListener(() -> {
            centerConfirmDialogFragment.dismiss();
            finish();
        });
        centerConfirmDialogFragment.show(getSupportFragmentManager(), "SetDialog");
    }

    /**
     * Starts the video and builds one page per dub item, then wires the touch and page-change
     * listeners that show or hide the preview on the last page.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initPlayerAndViewPager(String url, List<VoiceDubItem> voiceDubItemList) {
        videoPlayer.setUp(url, null);
        VideoPlayerController controller = new VideoPlayerController(this);

        // Consuming every touch on the seek bar means it cannot be dragged away from the looping
        // snippet.
        controller.seek.setOnTouchListener((v, event) -> {
            //丢掉seek 的touch事件
            return true;
        });

        // Acts as a toggle keyed on dubRunnable. A running loop is cancelled and the position
        // saved; otherwise playback restarts from the saved position and the loop is rescheduled
        // for the time left in the snippet.
        controller.setStartListener(new VideoPlayerController.StartListener() {
            @Override
            public void start() {
                if (dubRunnable != null) {
                    currentPosition = videoPlayer.getCurrentPosition();
                    handler.removeCallbacks(dubRunnable);
                    dubRunnable = null;
                } else {
                    // Example: with startTime 2000, duration 3000 and a saved position of 3500,
                    // span is 1500, so the loop fires after 1500 ms, at the snippet's end at 5000.
                    long span = currentPosition - startTime;
                    videoPlayer.start(currentPosition);
                    dubRunnable = new DubRunnable(startTime, duration);
                    handler.postDelayed(dubRunnable, duration - span);
                }
            }
        });
        // Double taps toggle the loop in the same way as the start button.
        controller.setDoubleClickListener(new VideoPlayerController.DoubleClickListener() {
            @Override
            public void start() {
                if (dubRunnable != null) {
                    currentPosition = videoPlayer.getCurrentPosition();
                    handler.removeCallbacks(dubRunnable);
                    dubRunnable = null;
                } else {
                    long span = currentPosition - startTime;
                    videoPlayer.start(currentPosition);
                    dubRunnable = new DubRunnable(startTime, duration);
                    handler.postDelayed(dubRunnable, duration - span);
                }
            }
        });

        videoPlayer.setController(controller);
        videoPlayer.continueFromLastPosition(false);
        Log.i(TAG, "initPlayerAndViewPager: ");
        videoPlayer.start();
        fragmentList = new ArrayList<>();
        // With no items, the player still starts but no pages or adapter are set.
        if (voiceDubItemList == null || voiceDubItemList.size() == 0) {
            return;
        }
        // Every item but the last gets false and the last gets true. With three items, indices 0
        // and 1 get false and index 2 gets true; a single item gets only true.
        for (int i = 0; i < voiceDubItemList.size() - 1; i++) {
            fragmentList.add(DubSnippetFragment.newInstance(voiceDubItemList.get(i), false, bean.getVipScope()));
        }
        fragmentList.add(DubSnippetFragment.newInstance(voiceDubItemList.get(voiceDubItemList.size() - 1), true, bean.getVipScope()));
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpDub.setAdapter(adapter);
        vpDub.setScanScroll(true);
        // The indicator starts as "1/N"; later pages show the item's getOrder text.
        tvIndicator.setText("1/" + fragmentList.size());
        if (fragmentList.size() == 1) {
            isLastPage = true;
        } else {
            isLastPage = false;
        }
        // One-element arrays let the anonymous listeners write these values. The page listener
        // reads them to learn the direction of the last swipe.
        float[] startX = new float[1];
        float[] endX = new float[1];
        vpDub.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下
                        startX[0] = event.getX();
                        break;
                    case MotionEvent.ACTION_UP://松开
                        endX[0] = event.getX();
                        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                        Point point = new Point();
                        wm.getDefaultDisplay().getSize(point);
                        // Current display width in pixels, used as the scale for the swipe
                        // threshold below.
                        int screenWidth = point.x;
                        if (isLastPage && hasShowPreview) {
                            // A rightward swipe longer than a seventh of the width hides the
                            // preview. Example: width 1080 gives 154 by integer division, so a
                            // swipe from 200 to 400 (difference -200) hides it.
                            if (startX[0] - endX[0] < -(screenWidth / 7)) {
                                hidePreview();
                                canJumpPage = true;
                                ibnSmallPreview.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the ViewPager, so normal paging still works.
                return false;
            }
        });

        // 1,viewPager在惯性滑动的时候不会接收到ACTION_DOWN以及ACTION_UP事件
        // 2,如果onPageScrolled方法中的positionOffsetPixels ==0，说明选中了一个新页面或并未滑动页面
        vpDub.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Set to the last index when the last page is selected and never lowered afterwards.
            int lastPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On the last page, while dragging with zero offset (the pager cannot move
                // further) after a leftward finger motion, the user is pulling past the end, so
                // the preview is shown once.
                if (isLastPage && isDragPage && positionOffsetPixels == 0 && startX[0] - endX[0] > 0) {
                    if (canJumpPage) {
                        canJumpPage = false;
                        hasShowPreview = true;
                        ibnSmallPreview.setVisibility(View.GONE);
                        showPreview();
                    }
                } else {
                    if (lastPosition == fragmentList.size() - 1) {
                        hidePreview();
                        canJumpPage = true;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Updates the last-page flag that the overscroll test above depends on.
                isLastPage = position == fragmentList.size() - 1;
                if (isLastPage) lastPosition = fragmentList.size() - 1;
                tvIndicator.setText(voiceDubItemList.get(position).getOrder());

                if (hasShowPreview) {
                    ibnSmallPreview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
//                state
//                 SCROLL_STATE_IDLE: 静止状态
//                 SCROLL_STATE_DRAGGING: 手指按下
//                 SCROLL_STATE_SETTLING: 手指离开
                isDragPage = state == 1;
            }
        });
    }


    /**
     * The preview lives in the last fragment, which initPlayerAndViewPager always creates as a
     * DubSnippetFragment.
     */
    private void showPreview() {
        ((DubSnippetFragment) fragmentList.get(fragmentList.size() - 1)).showPreviewVisible(true);
    }

    private void hidePreview() {
        ((DubSnippetFragment) fragmentList.get(fragmentList.size() - 1)).showPreviewVisible(false);
    }

    /**
     * Cancels the loop before pausing and then saves the position, so goOnVideo can resume from
     * that exact point.
     */
    @Override
    public void pauseVideo() {
        if (dubRunnable != null) {
            handler.removeCallbacks(dubRunnable);
            dubRunnable = null;
        }
        videoPlayer.pause();
        currentPosition = videoPlayer.getCurrentPosition();
    }

    /**
     * Resumes from the saved currentPosition, not from the startTime argument, and fires the loop
     * when the snippet would end. Example: start 1000, duration 2000 and a saved position of 1800
     * give a delay of 1200 ms.
     */
    @Override
    public void goOnVideo(int startTime, int duration) {
        if (dubRunnable != null) {
            handler.removeCallbacks(dubRunnable);
            dubRunnable = null;
        }
        long startSeek = currentPosition;
        videoPlayer.start(startSeek);
        dubRunnable = new DubRunnable(startTime, duration);
        handler.postDelayed(dubRunnable, duration - (startSeek - startTime));
    }

    // 视频跳转到片段起点并开始循环播放
    @Override
    public void setVideoSeekTo(int startTime, int duration, boolean play) {
        // Stored so the controller's play listeners can resume this same snippet later.
        this.startTime = startTime;
        this.duration = duration;
        if (dubRunnable != null) {
            handler.removeCallbacks(dubRunnable);
            dubRunnable = null;
        }
        videoPlayer.seekTo(startTime);
        videoPlayer.start(startTime);
        dubRunnable = new DubRunnable(startTime, duration);
        // A fresh start plays the whole snippet before the first loop back.
        handler.postDelayed(dubRunnable, duration);
    }

    @Override
    public void setVideoSilence(boolean setSilence) {
        // videoPlayer is null after the view bindings are cleared.
        if (null == videoPlayer) return;
        if (setSilence) {
            //设置播放器静音
            videoPlayer.setVolume(0, 0);
        } else {

            videoPlayer.setVolume(1, 1);
        }
    }

    @Override
    public void showParseDialog() {
        parseLoadingDialog.show(getSupportFragmentManager(), "ParseFragment");
    }

    @Override
    public void hideParseDialog() {
        // Dismisses only when the dialog is visible, so a call with no dialog showing does
        // nothing.
        if (parseLoadingDialog != null
                && parseLoadingDialog.isVisible()) {
            parseLoadingDialog.dissmissDialog();
        }
    }

    @Override
    public void stopScroll() {
        // The presenter uses these two calls to switch page swiping off and on through
        // setScanScroll.
        vpDub.setScanScroll(false);
    }

    @Override
    public void releaseScroll() {
        vpDub.setScanScroll(true);
    }

    /**
     * Captures its own start and length, so a loop keeps its snippet even after the activity
     * fields change.
     */
    class DubRunnable implements Runnable {

        int startTime;
        int duration;

        DubRunnable(int startTime, int duration) {
            this.startTime = startTime;
            this.duration = duration;
        }

        @Override
        public void run() {
            if (videoPlayer != null) {
                videoPlayer.seekTo(startTime);
                videoPlayer.start(startTime);
                // Reposting itself keeps the snippet looping until removeCallbacks is called with
                // this instance.
                handler.postDelayed(this, duration);
            }

        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the front, so the check prevents
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveDraftMessageEvent(DraftMessageEvent draftMessageEvent) {
        // A draft event with flag 1 closes this screen.
        if (draftMessageEvent.getFlag() == 1) {
            finish();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.pause();
        // Stops the loop timer while the screen is not in front.
        handler.removeCallbacks(dubRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.releasePlayer();
        }
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Puts the bean under the "Video" key that initData reads.
     */
    public static void startDubActivity(Context context, VideoBean videoBean) {
        Intent intent = new Intent();
        intent.setClass(context, DubActivity.class);
        intent.putExtra("Video", videoBean);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back presses go through the presenter instead of finishing the activity directly.
        presenter.showExitTip();
    }
}
