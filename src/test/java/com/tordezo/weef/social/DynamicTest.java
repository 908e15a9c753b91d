package com.tordezo.weef.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.Store;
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

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        TestUtil.await("dynamic pages", () -> ((ViewPager) main.findViewById(R.id.vp_concern)).getAdapter() != null);
        pages = main.findViewById(R.id.vp_concern);
    }

    static <F extends Fragment> F find(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    private DynamicFragment dynamic() {
        return find(main.getSupportFragmentManager(), DynamicFragment.class);
    }

    /** The root view of a Dynamic page, shown. */
    private View page(int index, Class<? extends Fragment> cls) {
        pages.setCurrentItem(index);
        TestUtil.await("page " + index, () -> find(dynamic().getChildFragmentManager(), cls) != null);
        return find(dynamic().getChildFragmentManager(), cls).getView();
    }

    /** The video list of a page once its first row shows. */
    private static RecyclerView videos(View page) {
        RecyclerView list = page.findViewById(R.id.rcv_video);
        TestUtil.await("videos", () -> Social.row(list, 0) != null);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int itemCount(RecyclerView list) {
        return ((com.tordezo.weef.recyclerview.BaseListAdapter) list.getAdapter()).getItemCount();
    }

    @Test
    public void followingFeedShowsFollowedAndOwnWorks() throws Exception {
        social.start(true);
        dynamicTab();
        assertEquals(0, pages.getCurrentItem());
        RecyclerView list = videos(page(0, ConcernFragment.class));
        View first = Social.row(list, 0);
        assertEquals("配音达人", text(first, R.id.tv_name)); // work 24 by 10004, followed, the newest
        assertEquals("已关注", text(first, R.id.tv_follow));
        assertEquals(View.GONE, dynamic().getView().findViewById(R.id.tv_allFollow).getVisibility());
        // my own work 21 comes among them without a follow button
        View own = Social.row(list, 3);
        assertEquals("小雨", text(own, R.id.tv_name));
        assertEquals(View.GONE, own.findViewById(R.id.tv_follow).getVisibility());
    }

    @Test
    public void likeAndUnlikeAWork() throws Exception {
        social.start(true);
        dynamicTab();
        RecyclerView list = videos(page(0, ConcernFragment.class));
        Store st = StubServer.store();
        assertEquals("0", text(Social.row(list, 0), R.id.tv_favour)); // work 24
        Social.row(list, 0).findViewById(R.id.iv_favour).performClick();
        TestUtil.await("liked", () -> "1".equals(text(Social.row(list, 0), R.id.tv_favour)));
        assertEquals(1, st.likeCount(1, 24));
        Social.row(list, 0).findViewById(R.id.iv_favour).performClick();
        TestUtil.await("unliked", () -> "0".equals(text(Social.row(list, 0), R.id.tv_favour)));
        assertEquals(0, st.likeCount(1, 24));
    }

    @Test
    public void emptyFollowingOffersPeopleToFollowAll() throws Exception {
        social.start(false);
        Social.login(10018); // follows nobody, has no works
        dynamicTab();
        View concern = page(0, ConcernFragment.class);
        RecyclerView mayKnow = concern.findViewById(R.id.rcv_mayKnow);
        TestUtil.await("people you may know", () -> Social.row(mayKnow, 0) != null);
        assertEquals(View.VISIBLE, concern.findViewById(R.id.csl_mayKnow).getVisibility());
        View allFollow = dynamic().getView().findViewById(R.id.tv_allFollow);
        assertEquals(View.VISIBLE, allFollow.getVisibility());
        int offered = mayKnow.getAdapter().getItemCount();

        concern.findViewById(R.id.btn_change).performClick();
        assertEquals(MoreFriendsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        allFollow.performClick();
        RecyclerView list = videos(concern);
        assertEquals(offered, StubServer.store().followeeNum(StubServer.store().user(10018)));
        assertEquals(View.GONE, concern.findViewById(R.id.csl_mayKnow).getVisibility());
        assertEquals(View.GONE, allFollow.getVisibility());
        assertTrue(itemCount(list) > 0);
    }

    @Test
    public void loggedOutStartsOnHotWithUsersAndFollowingAsksToLogIn() throws Exception {
        social.start(false);
        dynamicTab();
        assertEquals(1, pages.getCurrentItem());
        View hot = page(1, HotFragment.class);
        RecyclerView list = videos(hot);
        assertEquals(8, list.getAdapter().getItemCount() - 1); // a full page and the footer
        RecyclerView users = hot.findViewById(R.id.rcv_user);
        TestUtil.await("recommended users", () -> Social.row(users, 0) != null);
        Social.row(users, 0).performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(OthersHomeActivity.class.getName(), home.getComponent().getClassName());

        View concern = page(0, ConcernFragment.class);
        TestUtil.await("login view", () -> concern.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE);
        assertEquals("登录后才能看到你关注的人的作品哦", text(concern, R.id.tv_default));
        concern.findViewById(R.id.btn_default).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followingAnAuthorMarksAllTheirRows() throws Exception {
        social.start(false);
        Social.login(10018); // follows nobody
        dynamicTab();
        RecyclerView list = videos(page(2, LatestFragment.class));
        // works 25..18: 小雨 (10001) wrote 21 and 19, rows 4 and 6
        assertEquals("小雨", text(Social.row(list, 4), R.id.tv_name));
        assertEquals("小雨", text(Social.row(list, 6), R.id.tv_name));
        assertEquals("关注", text(Social.row(list, 6), R.id.tv_follow));
        Social.row(list, 4).findViewById(R.id.tv_follow).performClick();
        TestUtil.await("followed", () -> "已关注".equals(text(Social.row(list, 4), R.id.tv_follow)));
        assertEquals("已关注", text(Social.row(list, 6), R.id.tv_follow));
        assertEquals("关注", text(Social.row(list, 0), R.id.tv_follow));
        assertNotNull(StubServer.store().follow(10018, 10001));
    }

    @Test
    public void latestFeedPagesByCursorAndPullRefreshes() throws Exception {
        social.start(false);
        dynamicTab();
        View latest = page(2, LatestFragment.class);
        RecyclerView list = videos(latest);
        assertEquals(9, itemCount(list)); // 8 rows + footer
        NestedScrollView scroll = latest.findViewById(R.id.nestedScrollView);
        scroll.scrollTo(0, 1000000);
        TestUtil.await("page 2", () -> itemCount(list) == 17);
        scroll.scrollTo(0, 1000000);
        TestUtil.await("page 3", () -> itemCount(list) == 25);
        scroll.scrollTo(0, 1000000);
        // 25 public works: the short last page ends the paging (no footer)
        TestUtil.await("page 4", () -> Social.row(list, 24).findViewById(R.id.tv_name) != null);
        assertEquals(25, itemCount(list));
        assertEquals("糖糖", text(Social.row(list, 0), R.id.tv_name)); // work 25
        assertEquals("小雨", text(Social.row(list, 24), R.id.tv_name)); // work 1

        // a new work, then a pull: back to the first page, the new work on top
        Store.Work w = new Store.Work();
        w.id = 30;
        w.userId = 10018;
        w.videoId = StubServer.store().work(1).videoId;
        w.createTime = Store.now();
        StubServer.store().works.add(w);
        SwipeRefreshLayout pull = latest.findViewById(R.id.srl_latest);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        TestUtil.await("refreshed", () -> itemCount(list) == 9);
        assertEquals("Sunny", text(Social.row(list, 0), R.id.tv_name));
    }

    @Test
    public void rowOpensWorkAndAuthorSharesAndCountsPlays() throws Exception {
        social.start(true);
        dynamicTab();
        RecyclerView list = videos(page(0, ConcernFragment.class));
        View row = Social.row(list, 0); // work 24 by 10004
        row.findViewById(R.id.csl_info).performClick();
        Intent work = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(24, work.getLongExtra("videoId", 0));
        row.findViewById(R.id.tv_name).performClick();
        assertEquals(10004, shadowOf(main).getNextStartedActivity().getLongExtra("userId", 0));

        row.findViewById(R.id.tv_share).performClick();
        TestUtil.await("share dialog", () -> dynamic().getChildFragmentManager().findFragmentByTag("ShareDialog") != null);
        dynamic().getChildFragmentManager().findFragmentByTag("ShareDialog").getView().findViewById(R.id.btn_weixin).performClick();
        TestUtil.await("shared", () -> !ShareAction.SHARED.isEmpty());
        ShareAction.Shared shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertTrue(shared.url, shared.url.endsWith("/share/works?id=24"));

        int plays = StubServer.store().work(24).playCount;
        View player = row.findViewById(R.id.videoPlayer);
        // the play button of the controller laid over the player
        ((android.view.ViewGroup) ((android.view.ViewGroup) player).getChildAt(1)).getChildAt(3).performClick();
        TestUtil.await("play counted", () -> StubServer.store().work(24).playCount == plays + 1);
    }

    @Test
    public void publishingJumpsToFollowing() throws Exception {
        social.start(true);
        dynamicTab();
        videos(page(1, HotFragment.class));
        EventBus.getDefault().post(new DataRefreshMessageEvent("refresh_concern"));
        social.opened.get(0).pause().resume();
        assertEquals(0, pages.getCurrentItem());
    }
}
