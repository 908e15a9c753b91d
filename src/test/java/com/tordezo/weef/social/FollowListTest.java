package com.tordezo.weef.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.me.follow.FollowActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.morefriends.MoreFriendsActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Follow and fan lists, mine and another user's (J126-J130). */
@RunWith(RobolectricTestRunner.class)
public class FollowListTest {
    private final Social social = new Social();

    @After
    public void tearDown() {
        social.close();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private FollowActivity list(int flag, String userId) {
        return social.open(FollowActivity.class, new Intent().putExtra("flag", flag).putExtra("userId", userId));
    }

    private static RecyclerView rows(FollowActivity screen) {
        RecyclerView rows = screen.findViewById(R.id.rcv_user);
        TestUtil.await("rows", () -> Social.row(rows, 0) != null);
        return rows;
    }

    @Test
    public void myFansPageOnAndFollowBackFromARow() throws Exception {
        social.start(true);
        StubServer.store().memos.put("10001:10013", "糖老师");
        FollowActivity fans = list(FollowActivity.FLAG_FANS, null);
        RecyclerView rows = rows(fans);
        assertEquals(11, rows.getAdapter().getItemCount()); // 10 of 13 and the footer
        View first = Social.row(rows, 0); // the newest fan, 10014
        assertEquals("Leo", text(first, R.id.tv_name));
        assertEquals("ID：10014", text(first, R.id.tv_id));
        assertEquals("粉丝：0", text(first, R.id.tv_fans));
        assertEquals("作品：0", text(first, R.id.tv_production));
        assertEquals("关注", text(first, R.id.tv_follow));
        assertEquals("糖糖（糖老师）", text(Social.row(rows, 1), R.id.tv_name));
        assertEquals("相互关注", text(Social.row(rows, 2), R.id.tv_follow));
        assertFalse(Social.row(rows, 2).findViewById(R.id.tv_follow).isEnabled());

        Social.scrollToEnd(rows);
        TestUtil.await("page 2", () -> rows.getAdapter().getItemCount() == 13);
        assertEquals("阿杰", text(Social.row(rows, 12), R.id.tv_name)); // the first fan

        Social.row(rows, 0).findViewById(R.id.tv_follow).performClick();
        TestUtil.await("followed back", () -> "相互关注".equals(text(Social.row(rows, 0), R.id.tv_follow)));
        assertNotNull(StubServer.store().follow(10001, 10014));
        Social.row(rows, 0).performClick();
        Intent home = shadowOf(fans).getNextStartedActivity();
        assertEquals(OthersHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(10014, home.getLongExtra("userId", 0));
        Social.row(rows, 0).findViewById(R.id.iv_vip).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(fans).getNextStartedActivity().getComponent().getClassName());
        fans.findViewById(R.id.tv_toolbarRight).performClick();
        assertEquals(MoreFriendsActivity.class.getName(), shadowOf(fans).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherUsersFollowsAsSeenByMe() throws Exception {
        social.start(true);
        FollowActivity follows = list(FollowActivity.FLAG_OTHER_FOLLOW, "10003"); // Lily follows 10004 and me
        RecyclerView rows = rows(follows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("配音达人", text(Social.row(rows, 0), R.id.tv_name)); // newest follow first
        assertEquals("相互关注", text(Social.row(rows, 0), R.id.tv_follow)); // as I see 10004
        assertEquals("小雨", text(Social.row(rows, 1), R.id.tv_name));
        assertEquals(View.GONE, follows.findViewById(R.id.cet_search).getVisibility());
    }

    @Test
    public void emptyListsShowTheirDefaultViews() throws Exception {
        social.start(false);
        Social.login(10018); // no follows, no fans
        FollowActivity theirs = list(FollowActivity.FLAG_OTHER_FANS, "10018");
        TestUtil.await("empty", () -> theirs.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE);
        assertEquals("TA还没有粉丝", text(theirs.getWindow().getDecorView(), R.id.tv_default));
        assertEquals(View.GONE, theirs.findViewById(R.id.btn_default).getVisibility());

        FollowActivity fans = list(FollowActivity.FLAG_FANS, null);
        TestUtil.await("no fans", () -> fans.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE);
        fans.findViewById(R.id.btn_default).performClick();
        Intent home = shadowOf(fans).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("page", -1));

        FollowActivity follows = list(FollowActivity.FLAG_FOLLOW, null);
        TestUtil.await("no follows", () -> follows.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE);
        assertEquals("还没有关注任何人", text(follows.getWindow().getDecorView(), R.id.tv_default));
        follows.findViewById(R.id.btn_default).performClick();
        assertEquals("更多好友", ShadowToast.getTextOfLatestToast());
    }
}
