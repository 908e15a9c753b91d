package com.tordezo.weef.social;

import static com.tordezo.weef.TestUtil.text;
import static com.tordezo.weef.social.Social.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.me.follow.FollowActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.morefriends.MoreFriendsActivity;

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

    private FollowActivity list(int flag, String userId) {
        return social.open(FollowActivity.class, new Intent().putExtra("flag", flag).putExtra("userId", userId));
    }

    /** An empty list's default view: its text, after a tap on its button (when shown). */
    private static String empty(FollowActivity screen) {
        TestUtil.await("empty", () -> screen.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.btn_default).performClick();
        return text(screen, R.id.tv_default);
    }

    @Test
    public void myFansPageOnAndFollowBackFromARow() throws Exception {
        social.start(true);
        StubServer.store().memos.put("10001:10013", "糖老师");
        FollowActivity fans = list(FollowActivity.FLAG_FANS, null);
        RecyclerView rows = rows(fans, R.id.rcv_user);
        assertEquals(11, rows.getAdapter().getItemCount()); // 10 of 13 and the footer
        View first = row(rows, 0); // the newest fan, 10014
        assertEquals("Leo", text(first, R.id.tv_name));
        assertEquals("ID：10014", text(first, R.id.tv_id));
        assertEquals("粉丝：0", text(first, R.id.tv_fans));
        assertEquals("作品：0", text(first, R.id.tv_production));
        assertEquals("关注", text(first, R.id.tv_follow));
        assertEquals("糖糖（糖老师）", text(row(rows, 1), R.id.tv_name));
        assertFalse(row(rows, 2).findViewById(R.id.tv_follow).isEnabled()); // 相互关注: no unfollow here

        scrollToEnd(rows);
        TestUtil.await("page 2", () -> rows.getAdapter().getItemCount() == 13);
        assertEquals("阿杰", text(row(rows, 12), R.id.tv_name)); // the first fan

        row(rows, 0).findViewById(R.id.tv_follow).performClick();
        TestUtil.await("followed back", () -> "相互关注".equals(text(row(rows, 0), R.id.tv_follow)));
        assertNotNull(StubServer.store().follow(10001, 10014));
        row(rows, 0).performClick();
        assertEquals(10014, next(fans).getLongExtra("userId", 0));
        row(rows, 0).findViewById(R.id.iv_vip).performClick();
        assertEquals(VipActivity.class.getName(), nextClass(fans));
        fans.findViewById(R.id.tv_toolbarRight).performClick();
        assertEquals(MoreFriendsActivity.class.getName(), nextClass(fans));
    }

    @Test
    public void anotherUsersFollowsAsSeenByMe() throws Exception {
        social.start(true);
        FollowActivity follows = list(FollowActivity.FLAG_OTHER_FOLLOW, "10003"); // Lily follows 10004 and me
        RecyclerView rows = rows(follows, R.id.rcv_user);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("配音达人", text(row(rows, 0), R.id.tv_name)); // newest follow first
        assertEquals("相互关注", text(row(rows, 0), R.id.tv_follow)); // as I see 10004
        assertEquals(View.GONE, follows.findViewById(R.id.cet_search).getVisibility());
    }

    @Test
    public void emptyListsShowTheirDefaultViews() throws Exception {
        social.start(false);
        Social.login(10018); // no follows, no fans
        FollowActivity theirs = list(FollowActivity.FLAG_OTHER_FANS, "10018");
        assertEquals("TA还没有粉丝", empty(theirs));
        assertEquals(View.GONE, theirs.findViewById(R.id.btn_default).getVisibility());
        FollowActivity fans = list(FollowActivity.FLAG_FANS, null);
        empty(fans);
        Intent home = next(fans);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("page", -1));
        assertEquals("还没有关注任何人", empty(list(FollowActivity.FLAG_FOLLOW, null)));
        assertEquals("更多好友", ShadowToast.getTextOfLatestToast());
    }
}
