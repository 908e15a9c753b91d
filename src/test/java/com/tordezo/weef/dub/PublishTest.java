package com.tordezo.weef.dub;

import static com.tordezo.weef.TestUtil.text;
import static com.tordezo.weef.dub.DubFlow.click;
import static com.tordezo.weef.dub.DubFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.bean.VoiceDubItem;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.constant.Constant;
import com.tordezo.weef.db.AppDatabase;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.dub.preview.PreViewDubActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.umeng.socialize.ShareAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The preview screen (J97-J102): scores by V3, visibility and share choices, publishing behind login and the score gate. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.tordezo.weef.ShadowInetAddresses.class)
public class PublishTest {
    private ActivityController<PreViewDubActivity> preview;

    @Before
    public void setUp() throws Exception {
        DubFlow.setUp();
    }

    @After
    public void tearDown() {
        if (preview != null) preview.pause().stop().destroy();
    }

    /** The composed dub of video 1 (a 1 s WAV), as DubPresenter.startPreview writes it. */
    static File composedDub() throws IOException {
        File wav = new File(Constant.DUB_FILE_PATH, "1_dub.wav");
        wav.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(new byte[44 + 32000]);
        }
        return wav;
    }

    /** The preview as DubPresenter.startPreview opens it: three recorded lines all scoring `overall`. */
    private View open(int overall) throws IOException {
        VideoBean video = new VideoBean();
        video.setId(1);
        video.setTitle("Good Morning 早上好");
        video.setVideoUrl(composedDub().getPath());
        video.setAudioUrl(video.getVideoUrl());
        VoiceDub dub = new VoiceDub();
        dub.setId(1);
        ArrayList<VoiceDubItem> items = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            VoiceDubItem item = new VoiceDubItem();
            item.setVideoId(1);
            item.setCompleted(true);
            item.setOverall(overall);
            items.add(item);
        }
        preview = Robolectric.buildActivity(PreViewDubActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PreViewDubActivity.class).putExtra("video", video).putExtra("fluency", overall).putExtra("accuracy", overall)
                .putExtra("integrity", overall).putExtra("overall", overall).putExtra("voiceDub", dub)
                .putParcelableArrayListExtra("list", items)).setup();
        return preview.get().getWindow().getDecorView();
    }

    /** J97 (V3), J102: the scores show for a VIP or the new-user trial; otherwise "take VIP" leads to login or the VIP page. */
    @Test
    public void scoresByVip() throws IOException {
        View v = open(75);
        assertEquals(View.GONE, v.findViewById(R.id.tv_score).getVisibility());
        click(v.findViewById(R.id.tv_takeVip));
        assertEquals(LoginActivity.class.getName(), started(preview.get()));
        preview.pause().stop().destroy();

        DubFlow.login();
        v = open(75);
        assertEquals(View.GONE, v.findViewById(R.id.tv_score).getVisibility());
        click(v.findViewById(R.id.tv_takeVip));
        assertEquals(VipActivity.class.getName(), started(preview.get()));
        preview.pause().stop().destroy();

        StubServer.store().user(10001).isFreshVip = 1;
        DubFlow.login();
        v = open(75);
        assertEquals("75", text(v, R.id.tv_score));
        assertEquals(View.VISIBLE, v.findViewById(R.id.csl_fresh).getVisibility());
        preview.pause().stop().destroy();

        StubServer.store().user(10001).vipStatus = 1;
        DubFlow.login();
        v = open(75);
        assertEquals("75", text(v, R.id.tv_score));
        assertEquals("不错", text(v, R.id.tv_evaluate));
        assertEquals(View.GONE, v.findViewById(R.id.csl_vip).getVisibility());
    }

    /** J98-J100: private + WeChat, publish: OSS put, dubvideo/upload, draft gone, share, back to the feed. */
    @Test
    public void publish() throws Exception {
        DubFlow.login();
        AppDatabase db = AppDatabase.getInstance(BaseApp.getsContext());
        VoiceDub draft = new VoiceDub();
        draft.setId(1);
        db.voiceDubDao().insertVoiceDub(draft);
        View v = open(75);
        click(v.findViewById(R.id.btn_hideScore));
        click(v.findViewById(R.id.btn_private));
        click(v.findViewById(R.id.btn_weixin));
        int before = StubServer.store().works.size();
        click(v.findViewById(R.id.btn_publish));
        TestUtil.await("published", () -> StubServer.store().works.size() > before);
        Store.Work work = StubServer.store().works.get(before);
        assertEquals(75, work.score);
        assertEquals(1, work.isSecret);
        assertEquals(0, work.hideScore);
        assertEquals(44 + 32000, StubServer.store().objects.get(work.audioUrl.substring("oss/".length())).length);
        TestUtil.await("shared", () -> "分享成功!".equals(ShadowToast.getTextOfLatestToast()));
        ShareAction.Shared shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertTrue(shared.url.endsWith("share/works?id=" + work.id));
        assertNull(db.voiceDubDao().findByVideoId(1));
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(StubServer.start().baseUrl
                + "app/api/dubvideo/list?limit=10").header("WeToken", "token-10001").build())
                .execute().body().string().contains("\"id\":" + work.id));
        preview.pause().resume(); // back from WeChat
        Intent main = DubFlow.next(preview.get());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("page", -1));
    }

    /** J100 gates: logged out → login; overall below 60 → the fail dialog, nothing uploaded; "sure" leaves. */
    @Test
    public void publishGates() throws IOException {
        View v = open(59);
        click(v.findViewById(R.id.btn_publish));
        assertEquals(LoginActivity.class.getName(), started(preview.get()));
        preview.pause().stop().destroy();

        DubFlow.login();
        v = open(59);
        int works = StubServer.store().works.size();
        click(v.findViewById(R.id.btn_publish));
        View fail = DubFlow.dialog(preview.get(), "FailDialog");
        assertEquals(works, StubServer.store().works.size());
        assertTrue(StubServer.store().objects.isEmpty());
        click(fail.findViewById(R.id.tv_sure));
        assertTrue(preview.get().isFinishing());
        preview.pause().stop().destroy();

        // a failed upload closes the loading and says so: first the file can't be put, then the server refuses the record
        v = open(75);
        composedDub().delete();
        click(v.findViewById(R.id.btn_publish));
        TestUtil.await("put failed", () -> "上传失败！".equals(ShadowToast.getTextOfLatestToast())
                && preview.get().getSupportFragmentManager().findFragmentByTag("upload") == null);
        preview.pause().stop().destroy();
        ShadowToast.reset();
        v = open(75);
        StubServer.store().videos.removeIf(video -> video.id == 1);
        click(v.findViewById(R.id.btn_publish));
        TestUtil.await("record refused", () -> "上传失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(works, StubServer.store().works.size());
    }

    /** J101: "save draft" stores a preview draft with the plan, averages and the composed file. */
    @Test
    public void saveDraft() throws IOException {
        View v = open(75);
        click(v.findViewById(R.id.tv_save));
        assertEquals("已存草稿！", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.get().isFinishing());
        VoiceDub draft = AppDatabase.getInstance(BaseApp.getsContext()).voiceDubDao().findByVideoId(1);
        assertTrue(draft.isPreview());
        assertEquals("3/3", draft.getPlan());
        assertEquals(75, draft.getScore());
        assertTrue(draft.getDubComposedPath().endsWith("1_dub.wav"));
    }
}
