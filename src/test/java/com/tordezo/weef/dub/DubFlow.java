package com.tordezo.weef.dub;

import static com.tordezo.weef.TestUtil.text;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;


import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.bean.VipInfoBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.dub.DubActivity;
import com.tordezo.weef.ui.video.VideoActivity;
import com.tordezo.weef.utils.SPManager;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test steps shared by the dubbing tests: a clean start, login, course video → dubbing, recording a line. */
final class DubFlow {
    private DubFlow() {
    }

    /** A fresh stand-in, no drafts or material; media, and a microphone that a voice reaches in real time. */
    static void setUp() throws Exception {
        TestUtil.fresh();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        // each recording: 300 ms of room noise, then a steady voice-loud tone
        Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> sources = new ConcurrentHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record, r -> new ShadowAudioRecord.AudioRecordSource() {
            long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2, sample++) {
                    short s = (short) ((sample < 4800 ? 40 : 6000) * Math.sin(sample * 2 * Math.PI * 220 / 16000));
                    data[offset + i] = (byte) s;
                    data[offset + i + 1] = (byte) (s >> 8);
                }
                sleep(size / 32);
                return size;
            }
        }));
    }

    /** Logged in as 10001, as LoginPresenter leaves it (flags, token, id, the VIP info from user/check/vip). */
    static void login() {
        SPManager.putLogin(true);
        SPManager.putToken("token-10001");
        SPManager.putCurrentUserId(10001);
        SPManager.putVipInfo("");
        new UserModel().getVipInfo(new IDataCallBack<VipInfoBean>() {
            public void onSuccess(VipInfoBean bean) {
                SPManager.putVipInfo(GsonHelper.toJson(bean));
            }

            public void onBegin() {
            }

            public void onError() {
            }

            public void onFinish() {
            }
        });
        TestUtil.await("vip info", () -> !SPManager.getVipInfo().isEmpty());
    }

    /** The course video's page, its dub button, then the dubbing screen with its pages ready. */
    static ActivityController<DubActivity> openDub(long videoId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<VideoActivity> vc = Robolectric.buildActivity(VideoActivity.class,
                new Intent().putExtra("VideoId", videoId)).setup();
        VideoActivity video = vc.get();
        TestUtil.await("video detail", () -> {
            video.findViewById(R.id.btn_dub).performClick();
            return shadowOf(video).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(video).getNextStartedActivity();
        vc.pause().stop().destroy();
        ActivityController<DubActivity> c = Robolectric.buildActivity(DubActivity.class, intent).setup();
        ViewPager vp = c.get().findViewById(R.id.vp_dub);
        TestUtil.await("dub pages", () -> vp.getAdapter() != null);
        return c;
    }

    static View page(DubActivity a, int position) {
        ViewPager vp = a.findViewById(R.id.vp_dub);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(position).getView();
    }

    static View row(RecyclerView rcv, int position) {
        return rcv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the dialog fragment shown under tag. */
    static View dialog(FragmentActivity a, String tag) {
        TestUtil.await(tag, () -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The next screen a starts. */
    static Intent next(Activity a) {
        TestUtil.await("next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String started(Activity a) {
        return next(a).getComponent().getClassName();
    }

    /** Taps record on the shown page and lets the line's time pass (really, for the microphone, and on the clock). */
    static View record(DubActivity a) {
        ViewPager vp = a.findViewById(R.id.vp_dub);
        View page = page(a, vp.getCurrentItem());
        assertNotNull(page);
        long ms = (long) (Float.parseFloat(text(page, R.id.tv_time).replace("s", "")) * 1000);
        page.findViewById(R.id.ibn_record).performClick();
        sleep(ms + 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms + 10));
        TestUtil.await("scored", () -> page.findViewById(R.id.voiceView).getVisibility() == View.GONE);
        return page;
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes the next tap only after that). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
