package com.tordezo.weef.home;


import static com.tordezo.weef.TestUtil.text;
import static com.tordezo.weef.home.Area.row;
import static com.tordezo.weef.home.Area.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.home.rank.RankActivity;
import com.tordezo.weef.ui.home.sign.SignInActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.ui.work.WorkDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ranks (J170-J172): RankActivity's popularity, expert and check-in boards, the period switch, "my position". */
@RunWith(RobolectricTestRunner.class)
public class RankTest {
    private RankActivity rank;

    @Before
    public void setUp() throws Exception {
        TestUtil.fresh();
    }

    @After
    public void tearDown() {
        Area.closeAll();
    }

    private void open() {
        Area.closeAll();
        rank = Area.open(RankActivity.class, RankActivity::startRankActivity);
    }

    /** Board `tab` (0 popularity, 1 expert, 2 check-in), selected as the user taps its tab. */
    private View board(int tab) {
        return Area.page(rank.findViewById(R.id.tl_rank), rank.findViewById(R.id.vp_rank), tab);
    }

    private RecyclerView works(int tab) {
        RecyclerView rcv = board(tab).findViewById(R.id.rcv_video);
        TestUtil.await("ranked works", () -> rcv.getAdapter().getItemCount() >= 10);
        return rcv;
    }

    private Intent next(Class<?> expected) {
        return Area.next(rank, expected);
    }

    /** A pull on a board while the network is down: its spinner stops again. */
    private static void pullOffline(View board, int srlId) throws Exception {
        SwipeRefreshLayout srl = board.findViewById(srlId);
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        BaseHttpUtil.getInstance().removeAll(); // what is still in flight must not stop the spinner
        TestUtil.offline();
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(srl)).onRefresh();
        TestUtil.await("spinner stopped", () -> !srl.isRefreshing());
        StubServer.start();
    }

    @Test
    public void workBoardsPageOpenWorksAndSwitchPeriod() throws Exception {
        open();
        RecyclerView hot = works(0);
        // popularity: likes x10 + plays; rank 1 is work 9 by 小雨
        assertEquals("小雨", text(hot, 0, R.id.tv_name));
        assertEquals(11, hot.getAdapter().getItemCount()); // 10 rows + the "more" footer
        Area.scrollToEnd(hot);
        TestUtil.await("second page", () -> hot.getAdapter().getItemCount() == 21);
        assertEquals("20", text(hot, 19, R.id.tv_rank));
        row(hot, 0).performClick();
        assertEquals(9L, next(WorkDetailActivity.class).getLongExtra("videoId", 0));

        // expert board: by score; rank 1 is work 18 (99) by Echo
        RecyclerView expert = works(1);
        assertEquals("Echo", text(expert, 0, R.id.tv_name));

        // the month board holds only the works of the last 30 days
        Store st = StubServer.store();
        synchronized (st) {
            st.work(1).createTime = Store.now();
            st.work(2).createTime = Store.now();
        }
        rank.findViewById(R.id.rbn_rankMonth).performClick();
        TestUtil.await("month boards", () -> expert.getAdapter().getItemCount() == 2 && hot.getAdapter().getItemCount() == 2);
        assertEquals("阿杰", text(expert, 0, R.id.tv_name)); // work 2 (77) above work 1 (70)
        assertEquals("小雨", text(expert, 1, R.id.tv_name));
        rank.findViewById(R.id.rbn_rankAll).performClick();
        TestUtil.await("all-time board", () -> expert.getAdapter().getItemCount() == 11);
        // the check-in board has no period
        board(2);
        assertEquals(View.GONE, rank.findViewById(R.id.rg_rankPeriod).getVisibility());
        pullOffline(board(0), R.id.srl_hot);
        pullOffline(board(1), R.id.srl_hot);
    }

    @Test
    public void myPositionBarLoggedOutRankedJumpAndUnranked() {
        open();
        works(0);
        View bar = board(0);
        assertEquals("登录后查看", text(bar, R.id.tv_content));
        bar.findViewById(R.id.btn_action).performClick();
        assertTrue(next(LoginActivity.class).getBooleanExtra("isBackForward", false));

        // Echo's best work is 24th: "check" loads the rows around it and shows it
        Area.login(10008);
        open();
        RecyclerView hot = works(0);
        TestUtil.await("my rank", () -> "你当前排名第24名".equals(text(board(0), R.id.tv_content)));
        board(0).findViewById(R.id.btn_action).performClick();
        // the rows around it are loaded into the list (bound here as the list binds a row it scrolls to)
        TestUtil.await("rows around my rank", () -> {
            RecyclerView.Adapter adapter = hot.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(hot, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                View rank = holder.itemView.findViewById(R.id.tv_rank);
                if (rank != null && "24".equals(((android.widget.TextView) rank).getText().toString())) return true;
            }
            return false;
        });

        // without a ranked work: not in the top 200, the button leads home to dub
        Area.login(10011);
        open();
        works(0);
        TestUtil.await("unranked", () -> "你还未进入前200名".equals(text(board(0), R.id.tv_content)));
        board(0).findViewById(R.id.btn_action).performClick();
        next(MainActivity.class);
    }

    @Test
    public void studyBoardPodiumListAndMyBar() throws Exception {
        Store st = StubServer.store();
        synchronized (st) {
            st.user(10006).vipStatus = 1; // bought by the test, not granted
        }
        Area.login(10001);
        open();
        View study = board(2);
        RecyclerView rcv = study.findViewById(R.id.rcv_study);
        TestUtil.await("check-in board", () -> rcv.getAdapter().getItemCount() > 0);
        assertEquals("阿杰", text(study, R.id.tv_rank1Name));
        assertEquals("100", text(study, R.id.tv_day1));
        // the list goes on from rank 4 with the days checked in
        assertEquals("4", text(rcv, 0, R.id.tv_order));
        assertEquals("60天", text(rcv, 0, R.id.tv_day));
        assertEquals("你当前排名第13名", text(study, R.id.tv_content));
        TestUtil.fetched("http://oss-bucket.example/files/img/avatar-10001.png");
        // taps: podium and rows open the user's home, a VIP badge the VIP page
        Area.tap(study.findViewById(R.id.riv_rank1));
        assertEquals(10002L, next(OthersHomeActivity.class).getLongExtra("userId", 0));
        row(rcv, 0).performClick();
        assertEquals(10006L, next(OthersHomeActivity.class).getLongExtra("userId", 0));
        row(rcv, 0).findViewById(R.id.iv_vip).performClick();
        next(VipActivity.class);
        pullOffline(study, R.id.srl_study);

        // a user who never checked in is sent to check in
        Area.login(10017);
        open();
        View mine = board(2);
        TestUtil.await("not ranked", () -> "你还未进入前200名".equals(text(mine, R.id.tv_content)));
        mine.findViewById(R.id.btn_action).performClick();
        next(SignInActivity.class);
    }
}
