package com.tordezo.weef.home;

import static com.tordezo.weef.TestUtil.text;
import static com.tordezo.weef.home.Area.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.baselib.persistence.SPUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.common.CommonFragmentAdapter;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.album.compilation.AlbumCompilationActivity;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.filter.FilterListActivity;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.ui.home.rank.RankActivity;
import com.tordezo.weef.ui.home.shop.ShopActivity;
import com.tordezo.weef.ui.home.sign.SignInActivity;
import com.tordezo.weef.ui.home.task.TaskActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.search.SearchActivity;
import com.tordezo.weef.ui.video.VideoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** Home tab (J13-J22): the feed from banner/redpacket + home/list, its banner, tiles, sections and items. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ActivityController<MainActivity> main;
    private RecyclerView rcv;

    @Before
    public void setUp() throws Exception {
        TestUtil.fresh();
    }

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
    }

    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TestUtil.await("home feed", () -> {
            rcv = main.get().findViewById(R.id.rcv_home);
            return rcv != null && rcv.getAdapter().getItemCount() > 2;
        });
    }

    private View row(int pos) {
        return Area.row(rcv, pos);
    }

    /** Card / tile `pos` of the list `listId` in a row. */
    private static View item(View row, int listId, int pos) {
        return Area.row(row.findViewById(listId), pos);
    }

    private View tile(int pos) {
        return item(row(1), R.id.rcv_homeFunction, pos);
    }

    private Intent next(Class<?> expected) {
        return Area.next(main.get(), expected);
    }

    @Test
    public void feedShowsBannerTilesSectionsMarksAndRefreshes() throws Exception {
        openHome();
        // banner row with the red packet, the four tiles, then the sections of home/list
        assertEquals(6, rcv.getAdapter().getItemCount());
        TestUtil.fetched("http://resources-test.dubbing.example/files/img/banner-1.png");
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_packet).getVisibility());
        String[] sections = {"热门课程", "精选专辑", "小学同步", "动漫明星"};
        for (int i = 0; i < 4; i++) assertEquals(sections[i], text(row(2 + i), R.id.tv_title));
        // marks of the type-5 row: check-in not done today, new ranking, no new goods; logged out: no task dot
        assertNotNull(((TextView) tile(0).findViewById(R.id.tv_function)).getCompoundDrawables()[0]);
        assertEquals(View.VISIBLE, tile(1).findViewById(R.id.tv_new).getVisibility());
        assertEquals("上榜啦", text(tile(1), R.id.tv_new));
        assertEquals(View.INVISIBLE, tile(2).findViewById(R.id.tv_new).getVisibility());
        assertNull(((TextView) tile(3).findViewById(R.id.tv_function)).getCompoundDrawables()[0]);

        // pull to refresh shows what the server has now
        Store st = StubServer.store();
        synchronized (st) {
            st.sections.get(0).title = "今日推荐";
            st.newRanking = false;
        }
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(main.get().findViewById(R.id.srl_home))).onRefresh();
        TestUtil.await("refreshed feed", () -> "今日推荐".equals(text(row(2), R.id.tv_title)));
        assertEquals(View.INVISIBLE, tile(1).findViewById(R.id.tv_new).getVisibility());
        // after a refresh_data event (a login elsewhere) the feed reloads when it shows again
        synchronized (st) {
            st.sections.get(1).title = "热门专辑";
        }
        EventBus.getDefault().post(new DataRefreshMessageEvent("refresh_data"));
        main.pause().resume();
        TestUtil.await("feed after refresh_data", () -> "热门专辑".equals(text(row(3), R.id.tv_title)));
    }

    @Test
    public void bannerPacketSearchAndTilesOpenTheirScreens() {
        openHome();
        // banner pages [3, 1, 2, 3, 1]: banner 1 opens video 1, banner 2 album 1, banner 3 an H5 page
        CommonFragmentAdapter pages = (CommonFragmentAdapter) ((ViewPager) row(0).findViewById(R.id.vp_banner)).getAdapter();
        pages.getItem(1).getView().findViewById(R.id.image).performClick();
        assertEquals(1L, next(VideoActivity.class).getLongExtra("VideoId", 0));
        pages.getItem(2).getView().findViewById(R.id.image).performClick();
        assertEquals(1L, next(AlbumDetailActivity.class).getLongExtra("topicId", 0));
        pages.getItem(0).getView().findViewById(R.id.image).performClick();
        assertEquals("http://h5.app.example/invite/index", next(PureH5Activity.class).getStringExtra("url"));
        // the red packet (transType 11) opens the VIP page, the search box the search screen
        row(0).findViewById(R.id.iv_packet).performClick();
        next(VipActivity.class);
        row(0).findViewById(R.id.cet_home).performClick();
        next(SearchActivity.class);
        // tiles, logged out: sign-in and task ask for a login first; rank and shop open
        Class<?>[] opens = {LoginActivity.class, RankActivity.class, ShopActivity.class, LoginActivity.class};
        for (int i = 0; i < 4; i++) {
            tile(i).performClick();
            next(opens[i]);
        }
    }

    @Test
    public void sectionMoreAndItemsOpenListsAlbumsAndVideos() {
        openHome();
        // "more": videos and albums to the filtered list (logged out: level 2), cartoon stars to the compilation
        row(2).findViewById(R.id.ll_next).performClick();
        Intent i = next(FilterListActivity.class);
        assertEquals(1, i.getIntExtra("flag", -1));
        assertEquals(1L, i.getLongExtra("sectionId", 0));
        assertEquals(2, i.getIntExtra("level", -1));
        row(3).findViewById(R.id.ll_next).performClick();
        i = next(FilterListActivity.class);
        assertEquals(0, i.getIntExtra("flag", -1));
        assertEquals(2L, i.getLongExtra("sectionId", 0));
        row(5).findViewById(R.id.ll_next).performClick();
        assertEquals(4L, next(AlbumCompilationActivity.class).getLongExtra("sectionId", 0));
        // cards: a course video, an album, a cartoon star
        item(row(2), R.id.rcv_item, 1).performClick();
        assertEquals(2L, next(VideoActivity.class).getLongExtra("VideoId", 0));
        item(row(3), R.id.rcv_item, 0).performClick();
        assertEquals(1L, next(AlbumDetailActivity.class).getLongExtra("topicId", 0));
        item(row(5), R.id.rcv_item, 2).performClick();
        assertEquals(24L, next(AlbumDetailActivity.class).getLongExtra("topicId", 0));
    }

    @Test
    public void loggedInTilesAndListLevel() {
        Area.login(10001);
        openHome();
        // task page never visited: dot shown; the tile stores the visit under the user id, clears the dot, opens the page
        assertNotNull(((TextView) tile(3).findViewById(R.id.tv_function)).getCompoundDrawables()[0]);
        tile(3).performClick();
        next(TaskActivity.class);
        assertTrue((Long) SPUtil.getInstance().get("10001", 0L) > 0);
        TestUtil.await("task dot cleared", () -> ((TextView) tile(3).findViewById(R.id.tv_function)).getCompoundDrawables()[0] == null);
        tile(0).performClick();
        next(SignInActivity.class);
        // "more" carries the user's own level from Room
        row(2).findViewById(R.id.ll_next).performClick();
        assertEquals(1, next(FilterListActivity.class).getIntExtra("level", -1));
    }
}
