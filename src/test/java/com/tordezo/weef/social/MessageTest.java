package com.tordezo.weef.social;

import static com.tordezo.weef.TestUtil.text;
import static com.tordezo.weef.social.Social.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.event.UnReadMessageEvent;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.chat.ChatActivity;
import com.tordezo.weef.ui.message.newfans.NewFansOrVisitorActivity;
import com.tordezo.weef.ui.message.newfavour.NewFavourOrCommentActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.ui.work.WorkDetailActivity;
import com.tordezo.weef.ui.work.reply.CommentReplyActivity;
import com.tordezo.weef.utils.SPManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Messages tab, its lists and incoming chat (J7, J35-J39, J188). */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private final Social social = new Social();
    private final NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void tearDown() {
        social.close();
    }

    private MainActivity main() {
        MainActivity main = social.open(MainActivity.class, null);
        TestUtil.await("tabs", () -> ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount() == 4);
        return main;
    }

    private static String badge(MainActivity main) {
        TextView badge = ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).getCustomView().findViewById(R.id.tv_unread);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private <A extends android.app.Activity> A list(Class<A> cls, int flag) {
        return social.open(cls, new Intent().putExtra("flag", flag));
    }

    @Test
    public void messageTabShowsCountsBadgeAndRefreshesOnChat() throws Exception {
        social.start(true);
        MainActivity main = main();
        // seed: 13 new fans, 6 likes, 3 comments, 3 visitors, none seen yet
        TestUtil.await("badge", () -> "25".equals(badge(main)));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        TestUtil.await("counts", () -> "13".equals(text(main, R.id.tv_fansUnread)));
        assertEquals("6", text(main, R.id.tv_favourUnread));
        assertEquals("3", text(main, R.id.tv_commentUnread));
        assertEquals("3", text(main, R.id.tv_visitorUnread));

        // a private message arrives while the tab shows: the tab reloads, no notification
        RongIMClient.receive(new Message("10003", TextMessage.OBJECT_NAME, new TextMessage("你好")));
        TestUtil.await("badge 26", () -> "26".equals(badge(main)));
        RecyclerView chats = main.findViewById(R.id.rcv_conversation);
        TestUtil.await("chat with Lily", () -> find(chats, TextView.class, "Lily") != null);
        View chat = (View) find(chats, TextView.class, "Lily").getParent();
        assertEquals("1", text(chat, R.id.tv_unread));
        assertNull(shadowOf(nm).getNotification(1));
        chat.performClick();
        Intent open = next(main);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("10003", open.getData().getQueryParameter("targetId"));
        assertEquals("Lily", open.getData().getQueryParameter("title"));
        main.findViewById(R.id.csl_fans).performClick();
        assertEquals(NewFansOrVisitorActivity.FLAG_NEW_FANS, next(main).getIntExtra("flag", 0));
    }

    @Test
    public void chatAwayFromMessageTabNotifiesUnlessSwitchedOff() throws Exception {
        social.start(true);
        MainActivity main = main();
        TestUtil.await("badge", () -> "25".equals(badge(main)));
        SPManager.putChatStatus(false);
        RongIMClient.receive(new Message("10016", TextMessage.OBJECT_NAME, new TextMessage("在吗")));
        idle();
        assertNull(shadowOf(nm).getNotification(1));

        SPManager.putChatStatus(true);
        RongIMClient.receive(new Message("10016", "RC:VcMsg", null));
        TestUtil.await("notification", () -> shadowOf(nm).getNotification(1) != null);
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("Nina", n.extras.getString(Notification.EXTRA_TITLE)); // looked up with user/info
        assertEquals("[语音]", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("chat", n.getChannelId());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(2, tap.getIntExtra("page", 0));
        TestUtil.await("badge 27", () -> "27".equals(badge(main))); // both messages unread
    }

    @Test
    public void chatFromTheirHomeSendsAndReceivesAndTheListShowsTheLast() throws Exception {
        social.start(true);
        OthersHomeActivity home = social.open(OthersHomeActivity.class, new Intent().putExtra("userId", 10013L));
        TestUtil.await("profile", () -> ((ViewPager) home.findViewById(R.id.vp_others)).getAdapter() != null);
        home.findViewById(R.id.btn_msg).performClick(); // 私信
        View chat = social.follow(home).getWindow().getDecorView();
        EditText input = find(chat, EditText.class, null);
        Button send = find(chat, Button.class, "发送");
        send.performClick(); // empty: not sent
        input.setText("你好");
        send.performClick();
        input.setText("一起配音吧");
        send.performClick();
        TestUtil.await("sent", () -> find(chat, TextView.class, "一起配音吧") != null);
        assertNotNull(find(chat, TextView.class, "你好"));
        RongIMClient.receive(new Message("10013", TextMessage.OBJECT_NAME, new TextMessage("好呀")));
        TestUtil.await("received", () -> find(chat, TextView.class, "好呀") != null);
        assertEquals(3, ((ViewGroup) find(chat, ScrollView.class, null).getChildAt(0)).getChildCount());

        MainActivity main = main();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        RecyclerView chats = main.findViewById(R.id.rcv_conversation);
        TestUtil.await("chat with 糖糖", () -> row(chats, 0) != null && find(chats, TextView.class, "糖糖") != null);
        row(chats, 0); // all rows laid out again
        View row = (View) find(chats, TextView.class, "糖糖").getParent();
        assertEquals("好呀", text(row, R.id.tv_content));
        assertEquals(View.GONE, row.findViewById(R.id.tv_unread).getVisibility()); // read while the chat was open
    }

    @Test
    public void badgeShows99PlusAbove99AndHidesAtZero() throws Exception {
        social.start(true);
        MainActivity main = main();
        UnReadMessageEvent event = new UnReadMessageEvent(UnReadMessageEvent.FLAG_REFRESH);
        for (int[] c : new int[][]{{100, 0}, {99, 1}, {0, 2}}) {
            event.setUnReadCount(c[0]);
            EventBus.getDefault().post(event);
            assertEquals(new String[]{"99+", "99", ""}[c[1]], badge(main));
        }
    }

    @Test
    public void newLikesShowWhatWasLikedMarkNewRowsAndOpenIt() throws Exception {
        social.start(true);
        StubServer.store().comments.get(0).isDelete = 1; // the thread of my liked reply is gone
        NewFavourOrCommentActivity likes = list(NewFavourOrCommentActivity.class, NewFavourOrCommentActivity.FLAG_NEW_FAVOUR);
        RecyclerView list = rows(likes, R.id.rcv_new);
        // newest first: 阿杰 liked my reply 3 in the thread of comment 1, then likes on works 7, 5, 3, 1, 1
        assertEquals(6, list.getAdapter().getItemCount());
        View reply = row(list, 0);
        assertEquals("阿杰", text(reply, R.id.tv_name));
        assertEquals("赞了你的回复：", text(reply, R.id.tv_type));
        assertEquals("谢谢！一起加油", text(reply, R.id.tv_content));
        assertEquals(View.VISIBLE, reply.findViewById(R.id.iv_isNew).getVisibility());
        assertTrue(text(row(list, 1), R.id.tv_type).startsWith("赞了你的作品《"));

        reply.performClick();
        assertEquals("原评论已走丢...", ShadowToast.getTextOfLatestToast());
        assertNull(next(likes));
        row(list, 1).performClick();
        Intent work = next(likes);
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(7, work.getLongExtra("videoId", 0));
        row(list, 1).findViewById(R.id.riv_head).performClick();
        assertEquals(10006, next(likes).getLongExtra("userId", 0));

        // seen: opened again, nothing is new
        likes = list(NewFavourOrCommentActivity.class, NewFavourOrCommentActivity.FLAG_NEW_FAVOUR);
        assertEquals(View.GONE, row(rows(likes, R.id.rcv_new), 0).findViewById(R.id.iv_isNew).getVisibility());
    }

    @Test
    public void newCommentsShowCommentsAndRepliesAndOpenTheThread() throws Exception {
        social.start(true);
        Store st = StubServer.store();
        Store.Comment answer = new Store.Comment(); // 晴天 answers my reply 3 in the thread of comment 1
        answer.id = 5;
        answer.workId = 1;
        answer.userId = 10007;
        answer.commId = 1;
        answer.replyId = 3;
        answer.toUserId = 10001;
        answer.content = java.util.Base64.getMimeEncoder().encodeToString("同意".getBytes("UTF-8"));
        answer.createTime = Store.now();
        st.comments.add(answer);
        st.comments.get(1).isDelete = 1; // comment 2
        NewFavourOrCommentActivity comments = list(NewFavourOrCommentActivity.class, NewFavourOrCommentActivity.FLAG_NEW_COMMENT);
        RecyclerView list = rows(comments, R.id.rcv_new);
        assertEquals("回复了你：", text(row(list, 0), R.id.tv_type));
        assertEquals("同意//@小雨：谢谢！一起加油", text(row(list, 0), R.id.tv_content));
        assertTrue(text(row(list, 1), R.id.tv_type).startsWith("评论了你的作品《")); // comment 4 on work 3
        assertEquals("语调再自然一点会更好", text(row(list, 1), R.id.tv_content));
        assertEquals("该条回复走丢了...", text(row(list, 2), R.id.tv_content));

        row(list, 0).performClick();
        Intent thread = next(comments);
        assertEquals(CommentReplyActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(1, thread.getLongExtra("commId", 0));
        row(list, 1).performClick();
        thread = next(comments);
        assertEquals(4, thread.getLongExtra("commId", 0));
        assertEquals(3, thread.getLongExtra("videoId", 0));
        row(list, 2).performClick();
        assertEquals("该评论已走丢...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newFansAndVisitorsFollowOneOrAll() throws Exception {
        social.start(true);
        Store st = StubServer.store();
        NewFansOrVisitorActivity fans = list(NewFansOrVisitorActivity.class, NewFansOrVisitorActivity.FLAG_NEW_FANS);
        RecyclerView list = rows(fans, R.id.rcv_new);
        assertEquals("Leo", text(row(list, 0), R.id.tv_name)); // 10014, the newest fan
        assertEquals("关注", text(row(list, 1), R.id.tv_follow)); // 10013
        assertEquals("相互关注", text(row(list, 2), R.id.tv_follow));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_isNew).getVisibility());
        row(list, 0).findViewById(R.id.tv_follow).performClick();
        TestUtil.await("followed", () -> "相互关注".equals(text(row(list, 0), R.id.tv_follow)));
        assertNotNull(st.follow(10001, 10014));
        fans.findViewById(R.id.tv_toolbarRight).performClick(); // 全部关注
        TestUtil.await("all followed", () -> "相互关注".equals(text(row(list, 1), R.id.tv_follow)));
        assertNotNull(st.follow(10001, 10013));

        NewFansOrVisitorActivity visitors = list(NewFansOrVisitorActivity.class, NewFansOrVisitorActivity.FLAG_VISITOR);
        RecyclerView seen = rows(visitors, R.id.rcv_new);
        assertEquals(3, seen.getAdapter().getItemCount());
        assertEquals("小满", text(row(seen, 0), R.id.tv_name)); // 10015
        row(seen, 0).performClick();
        assertEquals(10015, next(visitors).getLongExtra("userId", 0));
    }
}
