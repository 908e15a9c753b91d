package com.tordezo.weef.me;

import static com.tordezo.weef.TestUtil.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.favourite.MyFavouriteActivity;
import com.tordezo.weef.ui.me.help.HelpFeedBackActivity;
import com.tordezo.weef.ui.me.news.NewsActivity;
import com.tordezo.weef.ui.video.VideoActivity;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.me.work.MyWorkActivity;
import com.tordezo.weef.ui.work.WorkDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My works, favourites, the likes card and news, reached from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MyContentTest extends MeScreens {

    @Test
    public void myWorksListShowsScoresOnlyInVipScopeAndOpensAWork() {
        StubServer.store().work(21).vipScope = 1;
        MyWorkActivity works = click(meTab(), R.id.csl_work, MyWorkActivity.class);
        RecyclerView rv = works.findViewById(R.id.rcv_work);
        await("first page", () -> rv.getAdapter().getItemCount() >= 10);
        // newest first, the secret one included: 26, 21, 19...
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_score).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.tv_score).getVisibility());
        assertEquals("90", text(rv.getChildAt(1), R.id.tv_score));
        rv.getChildAt(1).performClick();
        Intent detail = shadowOf(works).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(21L, detail.getLongExtra("videoId", 0));
    }

    @Test
    public void swipedWorkIsDeletedAfterTheConfirm() {
        MyWorkActivity works = click(meTab(), R.id.csl_work, MyWorkActivity.class);
        RecyclerView rv = works.findViewById(R.id.rcv_work);
        await("first page", () -> rv.getAdapter().getItemCount() >= 10);
        int before = rv.getAdapter().getItemCount();
        swipeOpen(rv, 1);
        rv.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        dialog(works, "ConfirmDialog").getView().findViewById(R.id.tv_sure).performClick();
        await("deleted", () -> StubServer.store().work(21) == null);
        await("row removed", () -> rv.getAdapter().getItemCount() == before - 1);
        assertNull(works.getSupportFragmentManager().findFragmentByTag("ConfirmDialog"));
    }

    @Test
    public void favouritesPageAndOpenTheAlbumOrTheVideo() throws Exception {
        for (long v = 4; v <= 12; v++) {
            Store.Favorite f = new Store.Favorite();
            f.id = 100 + v;
            f.userId = 10001;
            f.type = 1;
            f.targetId = v;
            f.createTime = Store.now();
            StubServer.store().favorites.add(f);
        }
        MyFavouriteActivity favs = click(meTab(), R.id.csl_collect, MyFavouriteActivity.class);
        RecyclerView rv = favs.findViewById(R.id.rcv_favourite);
        await("first page", () -> rv.getAdapter().getItemCount() > 10);
        scrollToEnd(rv);
        await("second page", () -> rv.getAdapter().getItemCount() == 12);
        // newest first: the 9 added videos, then video 3, album 1, video 1
        rv.scrollToPosition(11);
        await("laid out", () -> rv.findViewHolderForAdapterPosition(11) != null);
        View album = rv.findViewHolderForAdapterPosition(10).itemView;
        View video = rv.findViewHolderForAdapterPosition(11).itemView;
        assertEquals(View.VISIBLE, album.findViewById(R.id.iv_album).getVisibility());
        assertEquals(View.INVISIBLE, video.findViewById(R.id.iv_album).getVisibility());
        album.performClick();
        assertEquals(1L, nextIntent(favs, AlbumDetailActivity.class).getLongExtra("topicId", 0));
        video.performClick();
        assertEquals(1L, nextIntent(favs, VideoActivity.class).getLongExtra("VideoId", 0));

        // a pull, then the second page's rows go elsewhere: its empty answer ends paging and keeps the list
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(favs.findViewById(R.id.srl_favourite))).onRefresh();
        await("first page again", () -> rv.getAdapter().getItemCount() == 11);
        StubServer.store().favorites.removeIf(f -> f.id < 3);
        rv.scrollToPosition(0);
        await("at the top", () -> rv.findViewHolderForAdapterPosition(0) != null);
        scrollToEnd(rv);
        await("paging ended", () -> rv.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, rv.getVisibility());
    }

    @Test
    public void favouritesRemoveOneBySwipeAndManyInEditMode() {
        MyFavouriteActivity favs = click(meTab(), R.id.csl_collect, MyFavouriteActivity.class);
        RecyclerView rv = favs.findViewById(R.id.rcv_favourite);
        await("rows", () -> rv.getAdapter().getItemCount() == 3);
        swipeOpen(rv, 0);
        rv.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        await("video 3 unfavourited", () -> StubServer.store().favorites.stream().noneMatch(f -> f.id == 3));
        await("row gone", () -> rv.getAdapter().getItemCount() == 2);

        favs.findViewById(R.id.ibn_toolbarRight).performClick();
        await("edit mode", () -> rv.getChildAt(0).findViewById(R.id.cb_select).isShown());
        rv.getChildAt(0).findViewById(R.id.cb_select).performClick();
        View bar = favs.findViewById(R.id.constraint);
        assertEquals("删除(1)", text(bar, R.id.tv_delete));
        // the rows are bound again (as a scroll does): the tick stays
        rv.getAdapter().notifyDataSetChanged();
        await("rebound", () -> !rv.isLayoutRequested());
        assertEquals("删除(1)", text(bar, R.id.tv_delete));
        bar.findViewById(R.id.tv_delete).performClick();
        dialog(favs, "ConfirmDialog").getView().findViewById(R.id.tv_sure).performClick();
        await("album 1 deleted", () -> StubServer.store().favorites.stream().noneMatch(f -> f.id == 2));
        await("row gone", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals(2, StubServer.store().favorites.size());
        // the deleted row leaves the selection
        assertEquals("删除", text(bar, R.id.tv_delete));

        favs.findViewById(R.id.tv_toolbarRight).performClick();
        await("edit mode left", () -> !rv.getChildAt(0).findViewById(R.id.cb_select).isShown());
        swipeOpen(rv, 0);
        rv.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        await("last row gone", () -> rv.getAdapter().getItemCount() == 0);
        favs.findViewById(R.id.ibn_toolbarRight).performClick();
        assertEquals("当前无可编辑的收藏!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likesCardShowsTheLikesReceived() {
        MainActivity main = meTab();
        int likes = StubServer.store().likesReceived(StubServer.store().user(10001));
        await("counters", () -> text(main, R.id.tv_favour).equals(String.valueOf(likes)));
        main.findViewById(R.id.csl_favour).performClick();
        View card = dialog(main, "LikeDialog").getView();
        assertEquals("小雨", text(card, R.id.tv_name));
        assertEquals("共获得 " + likes + " 个赞", text(card, R.id.tv_count));
    }

    @Test
    public void newsShowTheirStateAndOpenTheirPage() throws Exception {
        MainActivity me = meTab();
        TestUtil.offline(); // the first page fails: it is asked for again on the next scroll
        NewsActivity news = click(me, R.id.csl_news, NewsActivity.class);
        RecyclerView rv = news.findViewById(R.id.rcv_news);
        await("failed page", () -> "网络不给力，请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.start();
        dragUp(rv);
        await("rows", () -> rv.getChildCount() == 3);
        assertEquals("即将开始", text(rv.getChildAt(0), R.id.tv_status));
        assertEquals("进行中", text(rv.getChildAt(1), R.id.tv_status));
        assertEquals("已结束", text(rv.getChildAt(2), R.id.tv_status));
        rv.getChildAt(1).performClick();
        Intent page = nextIntent(news, PureH5Activity.class);
        assertEquals("http://h5.app.example/activity/2", page.getStringExtra("url"));
    }

    @Test
    public void loggedOutMeEntriesAskForLogin() {
        SPManager.putLogin(false);
        SPManager.putToken("");
        MainActivity main = meTab();
        for (int entry : new int[]{R.id.csl_work, R.id.csl_collect, R.id.csl_favour, R.id.btn_wallet, R.id.btn_withdraw,
                R.id.btn_myCoin, R.id.btn_task, R.id.csl_vip}) {
            main.findViewById(entry).performClick();
            nextIntent(main, LoginActivity.class);
        }
        HelpFeedBackActivity help = click(main, R.id.csl_help, HelpFeedBackActivity.class);
        help.findViewById(R.id.btn_feedback).performClick();
        nextIntent(help, LoginActivity.class);
    }
}
