package com.tordezo.weef.home;

import static com.tordezo.weef.TestUtil.text;
import static com.tordezo.weef.home.Area.next;
import static com.tordezo.weef.home.Area.row;
import static com.tordezo.weef.home.Area.open;
import static com.tordezo.weef.home.Area.text;
import static com.tordezo.weef.home.Area.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.album.compilation.AlbumCompilationActivity;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.filter.FilterListActivity;
import com.tordezo.weef.ui.video.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** Catalogue (J77-J81): filtered video and album lists, the album compilation, album detail and its favourite. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    @Before
    public void setUp() throws Exception {
        TestUtil.fresh();
    }

    @After
    public void tearDown() {
        Area.closeAll();
    }

    /** Data rows shown (the "more" footer left out). */
    private static int rows(RecyclerView rcv) {
        return rcv.getAdapter().getItemCount() - (rcv.getAdapter().getItemViewType(rcv.getAdapter().getItemCount() - 1) == -1 ? 1 : 0);
    }

    /** Taps the filter button `label` and waits for the list it asks for (its size and first title). */
    private static void pick(Activity a, String label, RecyclerView rcv, int expectedRows, String first) {
        withText(a.findViewById(R.id.ll_filter), label).performClick();
        TestUtil.await(label + " -> " + first, () -> rows(rcv) == expectedRows && rcv.getVisibility() == View.VISIBLE
                && first.equals(text(rcv, 0, R.id.tv_title)));
    }

    @Test
    public void videoListFiltersPagesAndOpens() {
        // logged out, from the home row "热门课程" (level 2 only preselects; the first load is unfiltered)
        FilterListActivity a = open(FilterListActivity.class, c -> FilterListActivity.startAlbumListActivity(c, 1, 1, "热门课程", 2));
        RecyclerView rcv = a.findViewById(R.id.rcv_album);
        TestUtil.await("first page", () -> rows(rcv) == 20);
        assertEquals("热门课程", text(a.getWindow().getDecorView(), R.id.tv_toolbarTitle));
        // the video tag groups of tagsets/list type 1 became filter rows
        assertNotNull(withText(a.findViewById(R.id.ll_filter), "场景"));
        // load more: the random order's factor keeps the two pages apart (24 different videos)
        Area.scrollToEnd(rcv);
        TestUtil.await("second page", () -> rows(rcv) == 24);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 24; i++) titles.add(text(rcv, i, R.id.tv_title));
        assertEquals(24, titles.size());

        // each filter narrows what video/list returns; the preselected level 初级 (2) now applies too
        pick(a, "最热", rcv, 5, "My Family 我的家人");
        pick(a, "启蒙", rcv, 5, "Good Morning 早上好");
        pick(a, "美音", rcv, 2, "Going to School 去上学");
        withText(a.findViewById(R.id.ll_filter), "中速").performClick();
        TestUtil.await("empty state", () -> a.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rcv.getVisibility());
        a.findViewById(R.id.rbn_speedAll).performClick();
        TestUtil.await("speed back to all", () -> rows(rcv) == 2 && rcv.getVisibility() == View.VISIBLE);
        pick(a, "日常", rcv, 1, "The Library 图书馆");
        row(rcv, 0).performClick();
        assertEquals(16L, next(a, VideoActivity.class).getLongExtra("VideoId", 0));
    }

    @Test
    public void albumListStartsAtTheUserLevelAndFiltersByTag() {
        Area.login(10001); // level 1 (启蒙)
        FilterListActivity a = open(FilterListActivity.class, c -> FilterListActivity.startAlbumListActivity(c, 0, 2, "精选专辑", 1));
        RecyclerView rcv = a.findViewById(R.id.rcv_album);
        TestUtil.await("albums of my level", () -> rows(rcv) == 5);
        assertTrue(((RadioButton) a.findViewById(R.id.rbn_level2)).isChecked());
        assertEquals(View.GONE, a.findViewById(R.id.rg_speed).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rg_pronunciation).getVisibility());
        // album tag groups (tagsets/list type 2); the level stays applied with the tag and the sort
        pick(a, "生活", rcv, 2, "日常英语100句");
        pick(a, "最热", rcv, 2, "日常英语100句");
        row(rcv, 1).performClick();
        assertEquals(16L, next(a, AlbumDetailActivity.class).getLongExtra("topicId", 0));
    }

    @Test
    public void albumCompilationShowsTheSectionOrItsEmptyState() {
        AlbumCompilationActivity a = open(AlbumCompilationActivity.class, c -> AlbumCompilationActivity.startAlbumCompilationActivity(c, 4));
        RecyclerView rcv = a.findViewById(R.id.rcv_comilation);
        TestUtil.await("cartoon stars", () -> rcv.getAdapter().getItemCount() == 4);
        assertEquals("熊猫团团", text(rcv, 1, R.id.tv_title));
        row(rcv, 1).performClick();
        assertEquals(23L, next(a, AlbumDetailActivity.class).getLongExtra("topicId", 0));
        // a section without albums
        AlbumCompilationActivity empty = open(AlbumCompilationActivity.class, c -> AlbumCompilationActivity.startAlbumCompilationActivity(c, 1));
        TestUtil.await("empty state", () -> empty.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE);
    }

    @Test
    public void albumDetailPagesExpandsAndTogglesFavourite() {
        Area.login(10001);
        AlbumDetailActivity a = open(AlbumDetailActivity.class, c -> AlbumDetailActivity.startAlbumDetailActivity(c, 1));
        RecyclerView rcv = a.findViewById(R.id.rcv_searchVideo);
        TestUtil.await("album videos", () -> rows(rcv) == 20);
        assertEquals("日常英语100句", text(a.getWindow().getDecorView(), R.id.tv_albumName));
        assertEquals(1f, ((RatingBar) a.findViewById(R.id.ratingBar)).getRating(), 0f);
        // the summary opens and closes
        View desc = a.findViewById(R.id.tv_desc);
        assertEquals(View.GONE, desc.getVisibility());
        Area.tap(a.findViewById(R.id.iv_zoom));
        assertEquals(View.VISIBLE, desc.getVisibility());
        assertEquals("专辑《日常英语100句》，适合每天练习。", text(desc, R.id.tv_desc));
        Area.tap(a.findViewById(R.id.iv_zoom));
        assertEquals(View.GONE, desc.getVisibility());
        // the 21st video comes with the next page
        Area.scrollToEnd(a.findViewById(R.id.nsv_album));
        TestUtil.await("second page", () -> rows(rcv) == 21);
        row(rcv, 20).performClick();
        assertEquals(21L, next(a, VideoActivity.class).getLongExtra("VideoId", 0));

        // favourite (10001 has this album already): taken back on the server, shown so on the next visit, added again
        View decor = a.getWindow().getDecorView();
        assertEquals("已收藏", text(decor, R.id.btn_favorite));
        Area.tap(a.findViewById(R.id.btn_favorite));
        TestUtil.await("unfavourited", () -> "收藏".equals(text(decor, R.id.btn_favorite)));
        AlbumDetailActivity again = open(AlbumDetailActivity.class, c -> AlbumDetailActivity.startAlbumDetailActivity(c, 1));
        View decor2 = again.getWindow().getDecorView();
        TestUtil.await("album again", () -> "日常英语100句".equals(text(decor2, R.id.tv_albumName)));
        assertEquals("收藏", text(decor2, R.id.btn_favorite));
        Area.tap(again.findViewById(R.id.btn_favorite));
        TestUtil.await("favourited", () -> "已收藏".equals(text(decor2, R.id.btn_favorite)));
        Store st = StubServer.store();
        synchronized (st) {
            assertTrue(st.favorites.stream().anyMatch(f -> f.userId == 10001 && f.type == 2 && f.targetId == 1));
        }
    }
}
