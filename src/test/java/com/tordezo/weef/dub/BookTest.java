package com.tordezo.weef.dub;

import static com.tordezo.weef.TestUtil.text;
import static com.tordezo.weef.dub.DubFlow.click;
import static com.tordezo.weef.dub.DubFlow.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.DubApi;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.me.book.BookActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The vocabulary book (J154, J155): pages of 20 from vocabulary/list, expanding a word, swipe delete. */
@RunWith(RobolectricTestRunner.class)
public class BookTest {
    private ActivityController<BookActivity> book;

    @Before
    public void setUp() throws Exception {
        DubFlow.setUp();
        DubFlow.login();
    }

    @After
    public void tearDown() {
        if (book != null) book.pause().stop().destroy();
    }

    /** Words in 10001's book on the stand-in, as vocabulary/add stores them; the last is the newest. */
    private static void words(int n) {
        for (int i = 1; i <= n; i++) {
            DubApi.Word w = new DubApi.Word();
            w.id = i;
            w.userId = 10001;
            w.name = i == n ? "morning" : "word" + i;
            w.translation = "n. 早晨；上午\nadj. 早晨的";
            w.pronunciation = StubServer.store().url("files/media/word-morning.mp3");
            StubServer.store().words.add(w);
        }
    }

    private RecyclerView open() {
        book = Robolectric.buildActivity(BookActivity.class).setup();
        RecyclerView rcv = book.get().findViewById(R.id.rcv_book);
        TestUtil.await("words", () -> rcv.getAdapter().getItemCount() > 0
                || book.get().findViewById(R.id.ll_default).getVisibility() == View.VISIBLE);
        return rcv;
    }

    /** J154: newest first, POS and meanings split, expand; 20 a page, the rest on scrolling to the end; empty edit refused. */
    @Test
    public void listsWords() {
        RecyclerView rcv = open();
        click(book.get().findViewById(R.id.ibn_toolbarRight));
        assertEquals("当前无可编辑的单词!", ShadowToast.getTextOfLatestToast());
        book.pause().stop().destroy();

        words(21);
        rcv = open();
        assertEquals(20 + 1, rcv.getAdapter().getItemCount()); // twenty rows and the load-more footer
        View first = row(rcv, 0);
        assertEquals("morning", text(first, R.id.tv_word));
        assertEquals("n.\r\nadj.", text(first, R.id.tv_property));
        assertEquals("早晨；上午\r\n早晨的", text(first, R.id.tv_translate));
        click(first.findViewById(R.id.csl_expand));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_explains).getVisibility());
        click(first.findViewById(R.id.ibn_play));
        rcv.smoothScrollToPosition(20);
        RecyclerView list = rcv;
        TestUtil.await("next page", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 21;
        });
    }

    /** J155: a word swiped open and deleted leaves the book on the stand-in and the list. */
    @Test
    public void swipeDeletesWord() {
        words(2);
        RecyclerView rcv = open();
        View first = row(rcv, 0);
        float y = first.getTop() + first.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rcv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int x = 280; x >= 40; x -= 20) {
            rcv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        rcv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 40, y, 0));
        click(first.findViewById(R.id.tv_delete));
        TestUtil.await("deleted", () -> rcv.getAdapter().getItemCount() == 1);
        assertEquals(1, StubServer.store().words.size());
        assertEquals("word1", StubServer.store().words.get(0).name);
    }

    /** In edit mode two of three words checked and deleted after the confirm leave one; all checked empty the book. */
    @Test
    public void editDeletesCheckedWords() {
        words(3);
        RecyclerView rcv = open();
        click(book.get().findViewById(R.id.ibn_toolbarRight));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the rows are bound again on the next frame
        click(row(rcv, 0).findViewById(R.id.cb_select));
        click(row(rcv, 1).findViewById(R.id.cb_select));
        View bar = book.get().findViewById(R.id.constraint); // its tv_delete, not a row's
        rcv.getAdapter().notifyDataSetChanged(); // the rows are bound again, as a scroll does: the ticks stay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("删除(2)", text(bar, R.id.tv_delete));
        click(bar.findViewById(R.id.tv_delete));
        click(DubFlow.dialog(book.get(), "ConfirmDialog").findViewById(R.id.tv_sure));
        TestUtil.await("two deleted", () -> rcv.getAdapter().getItemCount() == 1);
        assertEquals(1, StubServer.store().words.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("word1", text(row(rcv, 0), R.id.tv_word));

        click(book.get().findViewById(R.id.cb_all));
        click(bar.findViewById(R.id.tv_delete));
        click(DubFlow.dialog(book.get(), "ConfirmDialog").findViewById(R.id.tv_sure));
        TestUtil.await("book empty", () -> book.get().findViewById(R.id.ll_default).getVisibility() == View.VISIBLE);
        assertEquals(0, StubServer.store().words.size());
    }
}
