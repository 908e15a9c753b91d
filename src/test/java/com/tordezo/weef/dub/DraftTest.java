package com.tordezo.weef.dub;

import static com.tordezo.weef.TestUtil.text;
import static com.tordezo.weef.dub.DubFlow.click;
import static com.tordezo.weef.dub.DubFlow.row;
import static com.tordezo.weef.dub.DubFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tordezo.baselib.persistence.DateFormatUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.db.AppDatabase;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.dub.DubActivity;
import com.tordezo.weef.ui.dub.preview.PreViewDubActivity;
import com.tordezo.weef.ui.me.draft.DraftActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The draft box (J148-J151): pages of six from Room, continuing, publishing behind the score gate, deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.tordezo.weef.ShadowInetAddresses.class)
public class DraftTest {
    private ActivityController<DraftActivity> drafts;
    private ActivityController<DubActivity> dub;

    @Before
    public void setUp() throws Exception {
        DubFlow.setUp();
    }

    @After
    public void tearDown() {
        if (drafts != null) drafts.pause().stop().destroy();
        if (dub != null) dub.pause().stop().destroy();
    }

    /** A draft row as the dubbing (plan 1/3) or preview screen (3/3, score, audio) leaves it. */
    private static void saveDraft(long videoId, boolean preview, int score, String aacPath) {
        VoiceDub d = new VoiceDub();
        d.setId(videoId);
        d.setTitle("draft " + videoId);
        d.setPlan(preview ? "3/3" : "1/3");
        d.setTime(DateFormatUtil.timeStamp2Date(System.currentTimeMillis(), null));
        d.setPreview(preview);
        d.setScore(score);
        d.setAacPath(aacPath);
        AppDatabase.getInstance(BaseApp.getsContext()).voiceDubDao().insertVoiceDub(d);
    }

    private RecyclerView open() {
        drafts = Robolectric.buildActivity(DraftActivity.class).setup();
        return drafts.get().findViewById(R.id.rcv_draft);
    }

    /** J148: six drafts a page, the next six when the list is scrolled to its end. */
    @Test
    public void listsInPagesOfSix() {
        for (int id = 1; id <= 7; id++) saveDraft(id, id == 1, 80, null);
        RecyclerView rcv = open();
        assertEquals(6 + 1, rcv.getAdapter().getItemCount()); // six rows and the load-more footer
        assertEquals("draft 1", text(row(rcv, 0), R.id.tv_title));
        assertEquals(View.VISIBLE, row(rcv, 0).findViewById(R.id.ibn_upload).getVisibility());
        assertEquals("1/3", text(row(rcv, 1), R.id.tv_plan));
        assertEquals(View.GONE, row(rcv, 1).findViewById(R.id.ibn_upload).getVisibility());
        rcv.smoothScrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(7, rcv.getAdapter().getItemCount());
    }

    /** J149 (+ V2): a preview draft opens the preview; a dubbing draft reopens dubbing with its stored score for a VIP. */
    @Test
    public void continueDraft() {
        StubServer.store().user(10001).vipStatus = 1;
        DubFlow.login();
        dub = DubFlow.openDub(1);
        DubFlow.record(dub.get());
        dub.get().onBackPressed();
        click(DubFlow.dialog(dub.get(), "DubTipDialog").findViewById(R.id.btn_save));
        dub.pause().stop().destroy();
        saveDraft(2, true, 75, null);

        RecyclerView rcv = open();
        click(row(rcv, 1));
        assertEquals(PreViewDubActivity.class.getName(), started(drafts.get()));
        click(row(rcv, 0));
        Intent intent = DubFlow.next(drafts.get());
        assertEquals(DubActivity.class.getName(), intent.getComponent().getClassName());
        dub = Robolectric.buildActivity(DubActivity.class, intent).setup();
        TestUtil.await("dub pages", () -> ((ViewPager) dub.get().findViewById(R.id.vp_dub)).getAdapter() != null);
        View first = DubFlow.page(dub.get(), 0);
        assertEquals("100", text(first, R.id.tv_grade));
        assertTrue(first.findViewById(R.id.ibn_play).isEnabled());
    }

    /** J150: a preview draft scoring 60 or more is uploaded and published; below 60 nothing happens. */
    @Test
    public void publishDraft() throws Exception {
        DubFlow.login();
        File audio = PublishTest.composedDub();
        saveDraft(1, true, 59, audio.getPath());
        saveDraft(2, true, 75, audio.getPath());
        RecyclerView rcv = open();
        int works = StubServer.store().works.size();
        click(row(rcv, 0).findViewById(R.id.ibn_upload));
        click(row(rcv, 1).findViewById(R.id.ibn_upload));
        assertEquals(MainActivity.class.getName(), started(drafts.get()));
        assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(works + 1, StubServer.store().works.size());
        Store.Work work = StubServer.store().works.get(works);
        assertEquals(2, work.videoId);
        assertEquals(75, work.score);
        assertEquals(audio.length(), StubServer.store().objects.get(work.audioUrl.substring(4)).length);
    }

    /** J151: editing an empty box is refused; checking all and confirming deletes every draft. */
    @Test
    public void deleteDrafts() {
        open();
        click(drafts.get().findViewById(R.id.ibn_toolbarRight));
        assertEquals("当前无可编辑的配音!", ShadowToast.getTextOfLatestToast());
        assertEquals("草稿箱空空如也~", text(drafts.get(), R.id.tv_default));
        drafts.pause().stop().destroy();

        saveDraft(1, false, 0, null);
        saveDraft(2, true, 80, null);
        RecyclerView rcv = open();
        click(drafts.get().findViewById(R.id.ibn_toolbarRight));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View bar = drafts.get().findViewById(R.id.constraint); // its tv_delete, not a row's
        click(row(rcv, 0).findViewById(R.id.cb_select));
        rcv.getAdapter().notifyDataSetChanged(); // the rows are bound again, as a scroll does: the tick stays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("删除(1)", text(bar, R.id.tv_delete));
        click(drafts.get().findViewById(R.id.cb_all));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the rows are bound again on the next frame
        assertEquals("删除(2)", text(bar, R.id.tv_delete));
        click(bar.findViewById(R.id.tv_delete));
        click(DubFlow.dialog(drafts.get(), "ConfirmDialog").findViewById(R.id.tv_sure));
        assertEquals(0, rcv.getAdapter().getItemCount());
        assertTrue(AppDatabase.getInstance(BaseApp.getsContext()).voiceDubDao().findAll().isEmpty());
    }
}
