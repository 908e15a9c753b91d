package com.tordezo.weef.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.work.WorkDetailActivity;
import com.tordezo.weef.ui.work.reply.CommentReplyActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The thread of one comment (J112-J116). Seed: comment 1 by 阿杰 on work 1, reply 3 by 小雨. */
public class CommentThreadTest extends ScreenTest {

    private CommentReplyActivity open(boolean fromMsg) {
        CommentReplyActivity a = start(CommentReplyActivity.class, new Intent().putExtra("commId", 1L)
                .putExtra("videoId", 1L).putExtra("isFromMsg", fromMsg));
        TestUtil.await("thread", () -> text(a, R.id.tv_name).length() > 0);
        return a;
    }

    private static void reply(long id, long userId, long replyId, String text) {
        Store.Comment c = new Store.Comment();
        c.id = id;
        c.workId = 1;
        c.commId = 1;
        c.userId = userId;
        c.replyId = replyId;
        c.content = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
        c.createTime = Store.now();
        StubServer.store().comments.add(c);
    }

    private static Store.Comment comment(long id) {
        return StubServer.store().comments.stream().filter(c -> c.id == id).findFirst().get();
    }

    private static Store.Comment latest() {
        List<Store.Comment> all = StubServer.store().comments;
        return all.get(all.size() - 1);
    }

    @Test
    public void threadShowsTheTopCommentAndQuotedRepliesDecodedAndPages() {
        for (int i = 1; i <= 10; i++) reply(100 + i, 10005, i == 10 ? 3 : 0, "回复" + i);
        CommentReplyActivity a = open(false);
        assertEquals("阿杰", text(a, R.id.tv_name));
        assertEquals("配得真好！", text(a, R.id.tv_comment));
        assertEquals(View.GONE, a.findViewById(R.id.csl_video).getVisibility());
        assertEquals("回复10//@小雨：谢谢！一起加油", row(a, R.id.rcv_reply, 0));
        assertEquals("回复9", row(a, R.id.rcv_reply, 1));
        RecyclerView rv = a.findViewById(R.id.rcv_reply);
        assertEquals(10 + 1, rv.getAdapter().getItemCount()); // + the load-more footer
        rv.smoothScrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestUtil.await("next page", () -> item(a, R.id.rcv_reply, 10).findViewById(R.id.tv_comment) != null);
        assertEquals("谢谢！一起加油", row(a, R.id.rcv_reply, 10));

        for (long id : new long[]{3, 109}) {
            comment(id).isDelete = 1;
            comment(id).content = "";
        }
        CommentReplyActivity b = open(true); // from the messages: with the work
        assertEquals("回复10//@小雨：该条回复走丢了...", row(b, R.id.rcv_reply, 0));
        assertEquals("该评论已删除", row(b, R.id.rcv_reply, 1));
        assertEquals("Good Morning 早上好", text(b, R.id.tv_title));
        click(b, R.id.csl_video);
        assertEquals(1, next(b, WorkDetailActivity.class).getLongExtra("videoId", 0));
    }

    @Test
    public void replyToTheTopCommentAndToAReply() {
        reply(50, 10005, 0, "一起练");
        CommentReplyActivity a = open(false);
        click(a, R.id.csl_reply);
        assertEquals("回复阿杰：", ((EditText) dialog(a, "reply", R.id.et_content)).getHint().toString());
        type(dialog(a, "reply", R.id.et_content), "同感");
        click(dialog(a, "reply", R.id.tv_commit));
        TestUtil.await("replied", () -> row(a, R.id.rcv_reply, 0).equals("同感"));
        assertEquals(1, latest().commId);
        assertEquals(0, latest().replyId);
        assertEquals(10002, latest().toUserId);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("评论成功，获得5金币"));

        click(item(a, R.id.rcv_reply, 1)); // 小鹿's reply
        assertEquals("回复小鹿：", ((EditText) dialog(a, "ReplyComment", R.id.et_content)).getHint().toString());
        type(dialog(a, "ReplyComment", R.id.et_content), "好的");
        click(dialog(a, "ReplyComment", R.id.tv_commit));
        TestUtil.await("replied to the reply", () -> row(a, R.id.rcv_reply, 0).equals("好的//@小鹿：一起练"));
        assertEquals(50, latest().replyId);
    }

    @Test
    public void likeTheTopCommentAndAReply() {
        CommentReplyActivity a = open(false);
        click(a, R.id.iv_favour);
        TestUtil.await("top liked", () -> text(a, R.id.tv_favour).equals("1"));
        assertTrue(StubServer.store().liked(StubServer.store().user(10001), 2, 1));
        click(item(a, R.id.rcv_reply, 0).findViewById(R.id.iv_favour));
        TestUtil.await("reply liked", () -> text(item(a, R.id.rcv_reply, 0).findViewById(R.id.tv_favour)).equals("1"));
        assertTrue(StubServer.store().liked(StubServer.store().user(10001), 3, 3));
    }

    @Test
    public void followTheCommenter() {
        login(10015);
        CommentReplyActivity a = open(false);
        assertEquals("关注", text(a, R.id.tv_follow));
        click(a, R.id.tv_follow);
        TestUtil.await("followed", () -> text(a, R.id.tv_follow).equals("已关注"));
        assertNotNull(StubServer.store().follow(10015, 10002));
    }

    @Test
    public void deleteOwnReplyAndOwnTopCommentOnly() {
        CommentReplyActivity a = open(false);
        longClick(a.findViewById(R.id.csl_user)); // 阿杰's comment: not offered
        assertEquals(null, popup());
        longClick(item(a, R.id.rcv_reply, 0)); // own reply 3
        click(popup().getContentView().findViewById(R.id.tv_delete));
        click(dialog(a, "DeleteDialog", R.id.tv_sure));
        TestUtil.await("reply deleted", () -> row(a, R.id.rcv_reply, 0).equals("该评论已删除"));
        assertEquals(1, comment(3).isDelete);

        login(10002);
        CommentReplyActivity b = open(false);
        longClick(b.findViewById(R.id.csl_user));
        click(popup().getContentView().findViewById(R.id.tv_delete));
        click(dialog(b, "DeleteDialog", R.id.tv_sure));
        TestUtil.await("screen closed", b::isFinishing);
        assertEquals(1, comment(1).isDelete);
    }
}
