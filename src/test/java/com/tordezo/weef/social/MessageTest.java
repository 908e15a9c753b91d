package com.tordezo.weef.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

    @After
    public void tearDown() {
        social.close();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View badge(MainActivity main) {
        return ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).getCustomView().findViewById(R.id.tv_unread);
    }

    /** The conversation row named name (the sender's nickname once user/info answered). */
    private static View chatRow(RecyclerView chats, String name) {
        for (int i = 0; i < chats.getAdapter().getItemCount(); i++) {
            View row = Social.row(chats, i);
            if (name.equals(text(row, R.id.tv_name))) {
                return row;
            }
        }
        return null;
    }

    private MainActivity main() {
        MainActivity main = social.open(MainActivity.class, null);
        TestUtil.await("tabs", () -> ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount() == 4);
        return main;
    }

    private RecyclerView list(android.app.Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rcv_new);
        TestUtil.await("rows", () -> Social.row(list, 0) != null);
        return list;
    }

    @Test
    public void messageTabShowsCountsBadgeAndRefreshesOnChat() throws Exception {
        social.start(true);
        MainActivity main = main();
        // seed: 13 new fans, 6 likes, 3 comments, 3 visitors, none seen yet
        TestUtil.await("badge", () -> badge(main).getVisibility() == View.VISIBLE);
        assertEquals("25", ((TextView) badge(main)).getText().toString());
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        TestUtil.await("counts", () -> "13".equals(text(main, R.id.tv_fansUnread)));
        assertEquals("6", text(main, R.id.tv_favourUnread));
        assertEquals("3", text(main, R.id.tv_commentUnread));
        assertEquals("3", text(main, R.id.tv_visitorUnread));

        // a private message arrives while the tab shows: the tab reloads, no notification
        RongIMClient.receive(new Message("10003", TextMessage.OBJECT_NAME, new TextMessage("你好")));
        TestUtil.await("badge 26", () -> "26".equals(((TextView) badge(main)).getText().toString()));
        RecyclerView chats = main.findViewById(R.id.rcv_conversation);
        TestUtil.await("chat with Lily", () -> chatRow(chats, "Lily") != null);
        View chat = chatRow(chats, "Lily");
        assertNotNull(chat);
        assertEquals("1", text(chat, R.id.tv_unread));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(1));
        chat.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("10003", open.getData().getQueryParameter("targetId"));
        assertEquals("Lily", open.getData().getQueryParameter("title"));

        main.findViewById(R.id.csl_fans).performClick();
        assertEquals(NewFansOrVisitorActivity.FLAG_NEW_FANS, shadowOf(main).getNextStartedActivity().getIntExtra("flag", 0));
    }

    @Test
    public void chatAwayFromMessageTabNotifiesUnlessSwitchedOff() throws Exception {
        social.start(true);
        MainActivity main = main();
        TestUtil.await("badge", () -> "25".equals(((TextView) badge(main)).getText().toString()));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        SPManager.putChatStatus(false);
        RongIMClient.receive(new Message("10016", TextMessage.OBJECT_NAME, new TextMessage("在吗")));
        TestUtil.await("nothing", () -> true);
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
        // both messages count unread: the badge is fetched again
        TestUtil.await("badge 27", () -> "27".equals(((TextView) badge(main)).getText().toString()));
    }

    @Test
    public void badgeShows99PlusAbove99AndHidesAtZero() throws Exception {
        social.start(true);
        MainActivity main = main();
        UnReadMessageEvent event = new UnReadMessageEvent(UnReadMessageEvent.FLAG_REFRESH);
        event.setUnReadCount(100);
        EventBus.getDefault().post(event);
        assertEquals("99+", ((TextView) badge(main)).getText().toString());
        event.setUnReadCount(99);
        EventBus.getDefault().post(event);
        assertEquals("99", ((TextView) badge(main)).getText().toString());
        event.setUnReadCount(0);
        EventBus.getDefault().post(event);
        assertEquals(View.GONE, badge(main).getVisibility());
    }

    @Test
    public void newLikesShowWhatWasLikedMarkNewRowsAndOpenIt() throws Exception {
        social.start(true);
        Store st = StubServer.store();
        st.comments.stream().filter(c -> c.id == 1).findFirst().get().isDelete = 1; // the thread of my liked reply
        NewFavourOrCommentActivity likes = social.open(NewFavourOrCommentActivity.class,
                new Intent().putExtra("flag", NewFavourOrCommentActivity.FLAG_NEW_FAVOUR));
        RecyclerView list = list(likes);
        // newest first: 阿杰 liked my reply 3 in the thread of comment 1, then likes on works 7, 5, 3, 1, 1
        assertEquals(6, list.getAdapter().getItemCount());
        View reply = Social.row(list, 0);
        assertEquals("阿杰", text(reply, R.id.tv_name));
        assertEquals("赞了你的回复：", text(reply, R.id.tv_type));
        assertEquals("谢谢！一起加油", text(reply, R.id.tv_content));
        assertEquals(View.VISIBLE, reply.findViewById(R.id.iv_isNew).getVisibility());
        assertTrue(text(Social.row(list, 1), R.id.tv_type).startsWith("赞了你的作品《"));

        reply.performClick();
        assertEquals("原评论已走丢...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(likes).getNextStartedActivity());
        Social.row(list, 1).performClick();
        Intent work = shadowOf(likes).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(7, work.getLongExtra("videoId", 0));
        Social.row(list, 1).findViewById(R.id.riv_head).performClick();
        assertEquals(10006, shadowOf(likes).getNextStartedActivity().getLongExtra("userId", 0));

        // seen: opened again, nothing is new
        NewFavourOrCommentActivity again = social.open(NewFavourOrCommentActivity.class,
                new Intent().putExtra("flag", NewFavourOrCommentActivity.FLAG_NEW_FAVOUR));
        assertEquals(View.GONE, Social.row(list(again), 0).findViewById(R.id.iv_isNew).getVisibility());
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
        st.comments.stream().filter(c -> c.id == 2).findFirst().get().isDelete = 1;
        NewFavourOrCommentActivity comments = social.open(NewFavourOrCommentActivity.class,
                new Intent().putExtra("flag", NewFavourOrCommentActivity.FLAG_NEW_COMMENT));
        RecyclerView list = list(comments);
        View first = Social.row(list, 0);
        assertEquals("回复了你：", text(first, R.id.tv_type));
        assertEquals("同意//@小雨：谢谢！一起加油", text(first, R.id.tv_content));
        View top = Social.row(list, 1); // comment 4 on work 3
        assertTrue(text(top, R.id.tv_type).startsWith("评论了你的作品《"));
        assertEquals("语调再自然一点会更好", text(top, R.id.tv_content));
        assertEquals("该条回复走丢了...", text(Social.row(list, 2), R.id.tv_content));

        first.performClick();
        Intent reply = shadowOf(comments).getNextStartedActivity();
        assertEquals(CommentReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(1, reply.getLongExtra("commId", 0));
        Social.row(list, 1).performClick();
        Intent thread = shadowOf(comments).getNextStartedActivity();
        assertEquals(4, thread.getLongExtra("commId", 0));
        assertEquals(3, thread.getLongExtra("videoId", 0));
        Social.row(list, 2).performClick();
        assertEquals("该评论已走丢...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newFansAndVisitorsFollowOneOrAll() throws Exception {
        social.start(true);
        Store st = StubServer.store();
        NewFansOrVisitorActivity fans = social.open(NewFansOrVisitorActivity.class,
                new Intent().putExtra("flag", NewFansOrVisitorActivity.FLAG_NEW_FANS));
        RecyclerView list = list(fans);
        assertEquals("Leo", text(Social.row(list, 0), R.id.tv_name)); // 10014, the newest fan
        assertEquals("关注", text(Social.row(list, 0), R.id.tv_follow));
        assertEquals("关注", text(Social.row(list, 1), R.id.tv_follow)); // 10013
        assertEquals("相互关注", text(Social.row(list, 2), R.id.tv_follow));
        assertEquals(View.VISIBLE, Social.row(list, 0).findViewById(R.id.iv_isNew).getVisibility());
        Social.row(list, 0).findViewById(R.id.tv_follow).performClick();
        TestUtil.await("followed", () -> "相互关注".equals(text(Social.row(list, 0), R.id.tv_follow)));
        assertNotNull(st.follow(10001, 10014));
        fans.findViewById(R.id.tv_toolbarRight).performClick();
        TestUtil.await("all followed", () -> "相互关注".equals(text(Social.row(list, 1), R.id.tv_follow)));
        assertNotNull(st.follow(10001, 10013));

        NewFansOrVisitorActivity visitors = social.open(NewFansOrVisitorActivity.class,
                new Intent().putExtra("flag", NewFansOrVisitorActivity.FLAG_VISITOR));
        RecyclerView seen = list(visitors);
        assertEquals(3, seen.getAdapter().getItemCount());
        assertEquals("小满", text(Social.row(seen, 0), R.id.tv_name)); // 10015
        Social.row(seen, 0).performClick();
        Intent home = shadowOf(visitors).getNextStartedActivity();
        assertEquals(OthersHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(10015, home.getLongExtra("userId", 0));
    }
}
