package com.tordezo.weef.home;

import static com.tordezo.weef.TestUtil.text;
import static com.tordezo.weef.home.Area.row;
import static com.tordezo.weef.home.Area.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.album.AlbumActivity;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.ui.search.SearchActivity;
import com.tordezo.weef.ui.video.VideoActivity;
import com.tordezo.weef.utils.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search (J70-J76): hot words and hint, SP history, results in the video and user tabs, all matching albums. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private SearchActivity search;

    @Before
    public void setUp() throws Exception {
        TestUtil.fresh();
    }

    @After
    public void tearDown() {
        Area.closeAll();
    }

    private RecyclerView openSearch() {
        search = Area.open(SearchActivity.class, SearchActivity::startSearchActivity);
        RecyclerView rcv = search.findViewById(R.id.rcv_search);
        TestUtil.await("hot words", () -> rcv.getAdapter().getItemCount() > 0);
        return rcv;
    }

    /** Types `word` (maybe empty) and presses the keyboard's search key. */
    private void imeSearch(String word) {
        EditText et = search.findViewById(R.id.et_search);
        et.setText(word);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Waits until the results shown are those of `word` (searches answer in any order). */
    private void shown(String word) {
        TestUtil.await("results of " + word, () -> {
            Fragment f = search.getSupportFragmentManager().findFragmentByTag("SearchFriendFragment");
            return f != null && word.equals(f.getArguments().getString("keyWord"));
        });
    }

    /** The result tab `tab` (0 videos, 1 users) once the results are shown. */
    private View resultTab(int tab) {
        TestUtil.await("results", () -> search.findViewById(R.id.vp_searchResult) != null);
        return Area.page(search.findViewById(R.id.tl_searchResult), search.findViewById(R.id.vp_searchResult), tab);
    }

    /** Taps the box's clear mark (shown while it has focus and text). */
    private static void clearMark(EditText et) {
        et.requestFocus();
        long t = SystemClock.uptimeMillis();
        et.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, et.getWidth() - 1, 1, 0));
    }

    private static List<String> tags(View historyRow) {
        ViewGroup tfl = historyRow.findViewById(R.id.tfl_history);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tfl.getChildCount(); i++) out.add(((TextView) tfl.getChildAt(i)).getText().toString());
        return out;
    }

    private Intent next(Class<?> expected) {
        return Area.next(search, expected);
    }

    @Test
    public void hotWordsHintAndTheNewestTenOfTheHistory() {
        List<String> stored = new ArrayList<>();
        for (int i = 1; i <= 12; i++) stored.add("w" + i);
        SPManager.putSearchHistory(stored);
        RecyclerView rcv = openSearch();
        // hot words, most searched first; the top one is the hint
        assertEquals("大家都在搜", text(rcv, 0, R.id.tv_hotName));
        RecyclerView hot = row(rcv, 0).findViewById(R.id.rcv_hot);
        assertEquals(7, hot.getAdapter().getItemCount());
        assertEquals("早上好", text(hot, 0, R.id.tv_cityName));
        assertEquals("早上好", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());
        // history: the newest ten, newest first
        List<String> shown = tags(row(rcv, 1));
        assertEquals(10, shown.size());
        assertEquals("w12", shown.get(0));
        assertEquals("w3", shown.get(9));
    }

    @Test
    public void searchRulesHistoryClearCancel() {
        RecyclerView rcv = openSearch();
        // empty input searches the hint word, shows it in the box and keeps it in the history
        imeSearch("");
        assertEquals("早上好", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        shown("早上好");
        assertEquals(View.VISIBLE, search.findViewById(R.id.constraint_search).getVisibility());
        assertEquals(View.GONE, rcv.getVisibility());
        // a tapped hot word and a typed word; a word searched again is not stored twice
        RecyclerView hot = row(rcv, 0).findViewById(R.id.rcv_hot);
        row(hot, 2).performClick();
        assertEquals("动物", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        shown("动物");
        imeSearch("Unit");
        shown("Unit");
        imeSearch("早上好");
        shown("早上好");
        TestUtil.await("history", () -> Arrays.asList("早上好", "动物", "Unit").equals(SPManager.getSearchHistory()));

        // the clear mark empties the box and goes back to the suggestions, with the history newest first
        EditText et = search.findViewById(R.id.et_search);
        clearMark(et);
        assertEquals("", et.getText().toString());
        TestUtil.await("suggestions", () -> rcv.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Unit", "动物", "早上好"), tags(row(rcv, 1)));
        // a history tag searches again
        ((ViewGroup) row(rcv, 1).findViewById(R.id.tfl_history)).getChildAt(1).performClick();
        assertEquals("动物", et.getText().toString());
        shown("动物");
        assertEquals(View.GONE, rcv.getVisibility());
        // the bin clears the stored history and its row
        clearMark(et);
        TestUtil.await("suggestions", () -> rcv.getVisibility() == View.VISIBLE);
        row(rcv, 1).findViewById(R.id.ibn_delete).performClick();
        assertNull(SPManager.getSearchHistory());
        TestUtil.await("history row gone", () -> rcv.getChildCount() == 1);
        // cancel leaves the screen
        Area.tap(search.findViewById(R.id.tv_cancel));
        assertTrue(search.isFinishing());
    }

    @Test
    public void videoResultsAlbumsAllAlbumsMoreAndEmpty() {
        openSearch();
        imeSearch("练习"); // in every video's and album's summary
        View tab = resultTab(0);
        RecyclerView albums = tab.findViewById(R.id.rcv_searchAlbum);
        RecyclerView videos = tab.findViewById(R.id.rcv_searchVideo);
        assertEquals(3, albums.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.btn_allAlbum).getVisibility());
        assertEquals(21, videos.getAdapter().getItemCount()); // 20 + the "more" footer
        Area.scrollToEnd(tab.findViewById(R.id.nsv_search));
        TestUtil.await("second page", () -> videos.getAdapter().getItemCount() == 27);
        row(videos, 26).performClick();
        assertEquals(27L, next(VideoActivity.class).getLongExtra("VideoId", 0));
        row(albums, 2).performClick();
        assertEquals(3L, next(AlbumDetailActivity.class).getLongExtra("topicId", 0));
        Area.tap(tab.findViewById(R.id.btn_allAlbum));
        assertEquals("练习", next(AlbumActivity.class).getStringExtra("keyWord"));

        // nothing found
        imeSearch("没有这个词");
        TestUtil.await("empty results", () -> {
            View t = resultTab(0);
            return t.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE
                    && "没有找到相关内容".equals(text(t, R.id.tv_default));
        });
    }

    @Test
    public void userResultsFollowFromTheRowAndOpen() {
        Area.login(10001);
        openSearch();
        imeSearch("小");
        RecyclerView users = resultTab(1).findViewById(R.id.rcv_searchUser);
        TestUtil.await("users", () -> users.getAdapter().getItemCount() == 3);
        // my own row has no follow button
        assertEquals("小雨", text(users, 0, R.id.tv_name));
        assertEquals(View.INVISIBLE, row(users, 0).findViewById(R.id.tv_follow).getVisibility());
        assertEquals("小满", text(users, 2, R.id.tv_name));
        assertEquals("关注", text(users, 2, R.id.tv_follow));
        row(users, 2).findViewById(R.id.tv_follow).performClick();
        TestUtil.await("followed", () -> !"关注".equals(text(users, 2, R.id.tv_follow)));
        Store st = StubServer.store();
        synchronized (st) {
            assertTrue(st.follow(10001, 10015) != null);
        }
        row(users, 1).performClick();
        assertEquals(10005L, next(OthersHomeActivity.class).getLongExtra("userId", 0));
    }

    @Test
    public void allMatchingAlbumsPageAndOpen() {
        AlbumActivity albums = Area.open(AlbumActivity.class, a -> AlbumActivity.startAlbumActivity(a, "练习"));
        RecyclerView rcv = albums.findViewById(R.id.rcv_searchAlbum);
        TestUtil.await("first page", () -> rcv.getAdapter().getItemCount() == 11);
        Area.scrollToEnd(rcv);
        TestUtil.await("second page", () -> rcv.getAdapter().getItemCount() == 21);
        Area.scrollToEnd(rcv);
        TestUtil.await("last page", () -> rcv.getAdapter().getItemCount() == 25);
        row(rcv, 24).performClick();
        assertEquals(25L, Area.next(albums, AlbumDetailActivity.class).getLongExtra("topicId", 0));
    }
}
