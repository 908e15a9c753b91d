package com.tordezo.weef.dub;

import static com.tordezo.weef.TestUtil.text;
import static com.tordezo.weef.dub.DubFlow.click;
import static com.tordezo.weef.dub.DubFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.VoiceDubItem;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.db.AppDatabase;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.dub.DubActivity;
import com.tordezo.weef.ui.dub.preview.PreViewDubActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.videoplayer.KVideoPlayerView;
import com.tordezo.weef.utils.SPManager;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Dubbing a course video (J88-J96), the SRT parsing and the per-line VIP rules V1, V2. */
@RunWith(RobolectricTestRunner.class)
public class DubTest {
    private ActivityController<DubActivity> dub;

    @Before
    public void setUp() throws Exception {
        DubFlow.setUp();
    }

    @After
    public void tearDown() {
        if (dub != null) dub.pause().stop().destroy();
    }

    private static int background(View page) {
        return shadowOf(page.findViewById(R.id.tv_grade).getBackground()).getCreatedFromResId();
    }

    private static void showPage(DubActivity a, int position) {
        ((ViewPager) a.findViewById(R.id.vp_dub)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J88: the material is downloaded and parsed into one page per line; the guide shows the first time. */
    @Test
    public void prepare() {
        dub = DubFlow.openDub(1);
        DubActivity a = dub.get();
        assertEquals("1/3", text(a, R.id.tv_indicator));
        View first = DubFlow.page(a, 0);
        assertEquals("Good morning, everyone.", text(first, R.id.stv_words));
        assertEquals("大家早上好。", text(first, R.id.tv_chinese));
        assertEquals("1.5s", text(first, R.id.tv_time));
        android.support.v4.app.Fragment parse = a.getSupportFragmentManager().findFragmentByTag("ParseFragment");
        assertTrue(parse == null || !parse.isVisible());
        DubFlow.dialog(a, "GuideDialog");
        assertTrue(SPManager.getDubGuide());
    }

    /** J88: permissions refused → the settings dialog; cancel leaves the screen. */
    @Test
    public void permissionRefused() {
        dub = Robolectric.buildActivity(DubActivity.class, new Intent().putExtra("Video", new VideoBean())).setup();
        DubActivity a = dub.get();
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        a.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        dub.pause().resume();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
        click(DubFlow.dialog(a, "SetDialog").findViewById(R.id.tv_cancel));
        assertTrue(a.isFinishing());
    }

    /** J89: a shown line seeks the video to its start and loops it. */
    @Test
    public void listenLoopsTheLine() {
        dub = DubFlow.openDub(1);
        showPage(dub.get(), 1);
        assertEquals("2/3", text(dub.get(), R.id.tv_indicator));
        KVideoPlayerView player = dub.get().findViewById(R.id.videoPlayer);
        assertEquals(2300, player.getCurrentPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(3300, player.getCurrentPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800)); // the line (1.7 s) starts again
        assertTrue(player.getCurrentPosition() < 2500);
    }

    /** J90, J91 (V1 not VIP): the line is recorded and scored; the score stays behind the VIP placeholder. */
    @Test
    public void recordShowsPlaceholderForNonVip() {
        DubFlow.login();
        dub = DubFlow.openDub(1);
        View page = DubFlow.record(dub.get());
        assertEquals(R.drawable.vip_dub_score, background(page));
        assertEquals("", text(page, R.id.tv_grade));
        assertTrue(page.findViewById(R.id.ibn_play).isEnabled());
        click(page.findViewById(R.id.iv_vipTip));
        assertEquals(VipActivity.class.getName(), started(dub.get()));
    }

    /** V1 for a VIP (made so on the stand-in): the score badge and the words coloured by their scores. */
    @Test
    public void recordShowsScoreForVip() {
        StubServer.store().user(10001).vipStatus = 1;
        DubFlow.login();
        dub = DubFlow.openDub(1);
        View page = DubFlow.record(dub.get());
        assertEquals("100", text(page, R.id.tv_grade));
        assertEquals(R.drawable.dub_score_excellent, background(page));
        Spannable words = (Spannable) ((TextView) page.findViewById(R.id.stv_words)).getText();
        assertEquals(0xFF48B232, words.getSpans(0, 4, ForegroundColorSpan.class)[0].getForegroundColor());
    }

    /** J92: the recording plays back, play and record locked meanwhile; logged out, the placeholder leads to login (V1). */
    @Test
    public void playRecording() {
        dub = DubFlow.openDub(1);
        View page = DubFlow.record(dub.get());
        TestUtil.await("auto playback ends", () -> page.findViewById(R.id.ibn_record).isEnabled());
        page.findViewById(R.id.ibn_play).performClick(); // (the end of playback reaches the main looper only later)
        assertFalse(page.findViewById(R.id.ibn_record).isEnabled());
        TestUtil.await("playback ends", () -> page.findViewById(R.id.ibn_record).isEnabled());
        click(page.findViewById(R.id.tv_grade));
        assertEquals(LoginActivity.class.getName(), started(dub.get()));
    }

    /** J93, J94: a tapped word is looked up; "add to book" stores it and disables itself. */
    @Test
    public void lookUpAndAddWord() {
        DubFlow.login();
        dub = DubFlow.openDub(1);
        TextView words = DubFlow.page(dub.get(), 0).findViewById(R.id.stv_words);
        Spannable text = (Spannable) words.getText();
        int at = text.toString().indexOf("morning");
        // as LinkMovementMethod does on a tap: the touched word's span is selected, then clicked
        Selection.setSelection(text, at, at + "morning".length());
        text.getSpans(at, at, ClickableSpan.class)[0].onClick(words);
        View v = DubFlow.dialog(dub.get(), "TranslateDialog");
        assertEquals("morning", text(v, R.id.tv_word));
        assertTrue(text(v, R.id.tv_ukPhonetic).contains("ˈmɔːnɪŋ"));
        assertEquals(1, ((ViewGroup) v.findViewById(R.id.ll_explains)).getChildCount());
        click(v.findViewById(R.id.btn_book));
        TestUtil.await("added", () -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(v.findViewById(R.id.btn_book).isEnabled());
        assertEquals("morning", StubServer.store().words.get(0).name);
    }

    /** J95: preview needs every line; with all recorded it opens the preview with the averaged scores. */
    @Test
    public void preview() {
        dub = DubFlow.openDub(1);
        DubActivity a = dub.get();
        click(a.findViewById(R.id.ibn_smallPreview));
        assertEquals("请先完成全部录音后再预览!", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            showPage(a, i);
            DubFlow.record(a);
        }
        click(a.findViewById(R.id.ibn_smallPreview));
        Intent intent = DubFlow.next(a);
        assertEquals(PreViewDubActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(100, intent.getIntExtra("overall", 0));
        VideoBean composed = intent.getParcelableExtra("video");
        assertTrue(new File(composed.getAudioUrl()).length() > 44);
    }

    /** J96: leaving asks; "save" keeps the draft with its recorded line (reopened: V2 placeholder), "exit" deletes it. */
    @Test
    public void exitSavesOrDeletesDraft() {
        dub = DubFlow.openDub(1);
        DubFlow.record(dub.get());
        dub.get().onBackPressed();
        click(DubFlow.dialog(dub.get(), "DubTipDialog").findViewById(R.id.btn_save));
        assertTrue(dub.get().isFinishing());
        AppDatabase db = AppDatabase.getInstance(BaseApp.getsContext());
        assertEquals("1/3", db.voiceDubDao().findByVideoId(1).getPlan());
        VoiceDubItem line = db.voiceDubItemDao().findByVideoId(1).get(0);
        assertTrue(line.isCompleted() && line.getOverall() > 0);
        dub.pause().stop().destroy();

        dub = DubFlow.openDub(1);
        View first = DubFlow.page(dub.get(), 0);
        assertTrue(first.findViewById(R.id.ibn_play).isEnabled());
        assertEquals(R.drawable.vip_dub_score, background(first));
        dub.get().onBackPressed();
        click(DubFlow.dialog(dub.get(), "DubTipDialog").findViewById(R.id.btn_exit));
        assertTrue(dub.get().isFinishing());
        assertNull(db.voiceDubDao().findByVideoId(1));
    }

    /** SRT parsing: BOM, CRLF, extra blank lines, a line without Chinese, a block without times, "." millis. */
    @Test
    public void srtParsing() {
        StubServer.store().subtitles.put("school", "\uFEFF1\r\n00:00:00,400 --> 00:00:02,200\r\nIt's time.\r\n\r\n\r\n"
                + "note\r\nno times here\r\n\r\n2\r\n00:00:02.500 --> 00:00:04,000\r\nSee you!\r\n上学见！\r\n");
        dub = DubFlow.openDub(2);
        assertEquals("1/2", text(dub.get(), R.id.tv_indicator));
        View first = DubFlow.page(dub.get(), 0);
        assertEquals("It's time.", text(first, R.id.stv_words));
        assertEquals("", text(first, R.id.tv_chinese));
        assertEquals("1.8s", text(first, R.id.tv_time));
        showPage(dub.get(), 1);
        assertEquals("上学见！", text(DubFlow.page(dub.get(), 1), R.id.tv_chinese));
        assertEquals("1.5s", text(DubFlow.page(dub.get(), 1), R.id.tv_time));
    }
}
