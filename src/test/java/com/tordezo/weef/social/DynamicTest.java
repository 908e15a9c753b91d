package com.tordezo.weef.social;

import static com.tordezo.weef.TestUtil.text;
import static com.tordezo.weef.social.Social.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.dynamic.DynamicFragment;
import com.tordezo.weef.ui.dynamic.concern.ConcernFragment;
import com.tordezo.weef.ui.dynamic.hot.HotFragment;
import com.tordezo.weef.ui.dynamic.latest.LatestFragment;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.morefriends.MoreFriendsActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.ui.work.WorkDetailActivity;
import com.umeng.socialize.ShareAction;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/** The Dynamic tab: 关注 / 热门 / 最新 (J23-J34). */
@RunWith(RobolectricTestRunner.class)
public class DynamicTest {
    private final Social social = new Social();
    private MainActivity main;
    private ViewPager pages;

    @After
    public void tearDown() {
        social.close();
    }

    /** MainActivity on the Dynamic tab. */
    private void dynamicTab() {
        main = social.open(MainActivity.class, null);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        TestUtil.await("tabs", () -> tabs.getTabCount() == 4);
        tabs.getTabAt(1).select();
        pages = main.findViewById(R.id.vp_concern);
        TestUtil.await("dynamic pages", () -> pages.getAdapter() != null);
    }

    private static <F extends Fragment> F fragment(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    private DynamicFragment dynamic() {
        return fragment(main.getSupportFragmentManager(), DynamicFragment.class);
    }

    /** Taps the page's title in the tab strip; the page's view. */
    private View page(String title, Class<? extends Fragment> cls) {
        View v = find(main.findViewById(R.id.tl_concern), TextView.class, title);
        while (!(v instanceof CommonPagerTitleView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        TestUtil.await(title, () -> fragment(dynamic().getChildFragmentManager(), cls) != null);
        return fragment(dynamic().getChildFragmentManager(), cls).getView();
    }

    /** The video list of a page once its first row shows. */
    private static RecyclerView videos(View page) {
        return rows(page, R.id.rcv_video);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void followingFeedShowsFollowedAndOwnWorksToLike() throws Exception {
        social.start(true);
        dynamicTab();
        assertEquals(0, pages.getCurrentItem()); // logged in: 关注 first
        RecyclerView list = videos(page("关注", ConcernFragment.class));
        View first = row(list, 0);
        assertEquals("配音达人", text(first, R.id.tv_name)); // work 24 by 10004, followed, the newest
        assertEquals("已关注", text(first, R.id.tv_follow));
        assertEquals(View.GONE, main.findViewById(R.id.tv_allFollow).getVisibility());
        View own = row(list, 3); // my own work 21, without a follow button
        assertEquals("小雨", text(own, R.id.tv_name));
        assertEquals(View.GONE, own.findViewById(R.id.tv_follow).getVisibility());

        assertEquals("0", text(first, R.id.tv_favour)); // like, then unlike work 24
        first.findViewById(R.id.iv_favour).performClick();
        TestUtil.await("liked", () -> "1".equals(text(row(list, 0), R.id.tv_favour)));
        assertEquals(1, StubServer.store().likeCount(1, 24));
        row(list, 0).findViewById(R.id.iv_favour).performClick();
        TestUtil.await("unliked", () -> "0".equals(text(row(list, 0), R.id.tv_favour)));
        assertEquals(0, StubServer.store().likeCount(1, 24));
    }

    @Test
    public void emptyFollowingOffersPeopleToFollowAll() throws Exception {
        social.start(false);
        Social.login(10018); // follows nobody, has no works
        dynamicTab();
        View concern = page("关注", ConcernFragment.class);
        RecyclerView mayKnow = rows(concern, R.id.rcv_mayKnow);
        int offered = count(mayKnow);
        View allFollow = main.findViewById(R.id.tv_allFollow);
        assertEquals(View.VISIBLE, allFollow.getVisibility());
        concern.findViewById(R.id.btn_change).performClick();
        assertEquals(MoreFriendsActivity.class.getName(), nextClass(main));

        allFollow.performClick();
        videos(concern);
        assertEquals(offered, StubServer.store().followeeNum(StubServer.store().user(10018)));
        assertEquals(View.GONE, concern.findViewById(R.id.csl_mayKnow).getVisibility());
        assertEquals(View.GONE, allFollow.getVisibility());
    }

    @Test
    public void loggedOutStartsOnHotWithUsersAndFollowingAsksToLogIn() throws Exception {
        social.start(false);
        dynamicTab();
        assertEquals(1, pages.getCurrentItem());
        View hot = page("热门", HotFragment.class);
        assertEquals(9, count(videos(hot))); // a full page and the footer
        row(rows(hot, R.id.rcv_user), 0).performClick(); // the recommended-users strip
        assertEquals(OthersHomeActivity.class.getName(), nextClass(main));

        View concern = page("关注", ConcernFragment.class);
        TestUtil.await("login view", () -> concern.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE);
        assertEquals("登录后才能看到你关注的人的作品哦", text(concern, R.id.tv_default));
        concern.findViewById(R.id.btn_default).performClick();
        assertEquals(LoginActivity.class.getName(), nextClass(main));
    }

    @Test
    public void followingAnAuthorMarksAllTheirRows() throws Exception {
        social.start(false);
        Social.login(10018); // follows nobody
        dynamicTab();
        RecyclerView list = videos(page("最新", LatestFragment.class));
        // works 25..18: 小雨 (10001) wrote 21 and 19, rows 4 and 6
        assertEquals("小雨", text(row(list, 6), R.id.tv_name));
        assertEquals("关注", text(row(list, 6), R.id.tv_follow));
        row(list, 4).findViewById(R.id.tv_follow).performClick();
        TestUtil.await("followed", () -> "已关注".equals(text(row(list, 4), R.id.tv_follow)));
        assertEquals("已关注", text(row(list, 6), R.id.tv_follow));
        assertEquals("关注", text(row(list, 0), R.id.tv_follow));
        assertNotNull(StubServer.store().follow(10018, 10001));
    }

    @Test
    public void latestFeedPagesByCursorAndPullRefreshes() throws Exception {
        social.start(false);
        dynamicTab();
        View latest = page("最新", LatestFragment.class);
        RecyclerView list = videos(latest);
        assertEquals(9, count(list)); // 8 rows + footer
        NestedScrollView scroll = latest.findViewById(R.id.nestedScrollView);
        for (int n : new int[]{17, 25}) {
            scroll.scrollTo(0, 1000000);
            TestUtil.await("next page", () -> count(list) == n);
        }
        scroll.scrollTo(0, 1000000);
        // 25 public works: the short last page ends the paging (no footer)
        TestUtil.await("last page", () -> row(list, 24).findViewById(R.id.tv_name) != null);
        assertEquals(25, count(list));
        assertEquals("小雨", text(row(list, 24), R.id.tv_name)); // work 1
        // a pull: back to the first page
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(latest.findViewById(R.id.srl_latest))).onRefresh();
        TestUtil.await("refreshed", () -> count(list) == 9);
    }

    @Test
    public void rowOpensWorkAndAuthorSharesAndCountsPlays() throws Exception {
        social.start(true);
        List<ShadowMediaPlayer> players = TestUtil.players();
        dynamicTab();
        View row = row(videos(page("关注", ConcernFragment.class)), 0); // work 24 by 10004
        row.findViewById(R.id.csl_info).performClick();
        Intent work = next(main);
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(24, work.getLongExtra("videoId", 0));
        row.findViewById(R.id.tv_name).performClick();
        assertEquals(10004, next(main).getLongExtra("userId", 0));

        row.findViewById(R.id.tv_share).performClick();
        TestUtil.await("share dialog", () -> dynamic().getChildFragmentManager().findFragmentByTag("ShareDialog") != null);
        dynamic().getChildFragmentManager().findFragmentByTag("ShareDialog").getView().findViewById(R.id.btn_weixin).performClick();
        TestUtil.await("shared", () -> !ShareAction.SHARED.isEmpty());
        ShareAction.Shared shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertTrue(shared.url, shared.url.endsWith("/share/works?id=24"));
        assertEquals("http://media-bucket.example/files/img/video-" + StubServer.store().work(24).videoId + ".png", shared.imageUrl);
        TestUtil.served(shared.imageUrl);

        int plays = StubServer.store().work(24).playCount;
        // the play button of the controller laid over the player
        ((ViewGroup) ((ViewGroup) row.findViewById(R.id.videoPlayer)).getChildAt(1)).getChildAt(3).performClick();
        TestUtil.await("play counted", () -> StubServer.store().work(24).playCount == plays + 1);
        TestUtil.plays(players, "http://media.example/files/media/work-24.mp4");
    }

    @Test
    public void publishingJumpsToFollowing() throws Exception {
        social.start(true);
        dynamicTab();
        videos(page("热门", HotFragment.class));
        EventBus.getDefault().post(new DataRefreshMessageEvent("refresh_concern"));
        social.opened.get(0).pause().resume(); // back from publishing
        assertEquals(0, pages.getCurrentItem());
    }
}
