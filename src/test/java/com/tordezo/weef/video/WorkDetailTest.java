package com.tordezo.weef.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.dub.DubActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.ui.videoplayer.KVideoPlayerView;
import com.tordezo.weef.ui.work.WorkDetailActivity;
import com.tordezo.weef.ui.work.reply.CommentReplyActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Work detail (J103-J111). Work 1 is 小雨's, with comment 2 (Lily) and comment 1 (阿杰, one reply). */
public class WorkDetailTest extends ScreenTest {

    @Test
    public void ownWorkShowsDetailScoresAndLikesAndReportsThePlay() throws Exception {
        Store.Work w = StubServer.store().work(1);
        w.vipScope = 1;
        w.hideScore = 1;
        int plays = w.playCount + 1;
        List<ShadowMediaPlayer> players = TestUtil.players();
        WorkDetailActivity a = openWork(1);
        assertEquals("Good Morning 早上好", text(a, R.id.tv_videoName));
        assertEquals("小雨", text(a, R.id.tv_userName));
        assertEquals(View.GONE, a.findViewById(R.id.tv_follow).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_score).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_hideScore).getVisibility());
        assertEquals("2", text(bar(a, R.id.tv_favour)));
        KVideoPlayerView player = a.findViewById(R.id.videoPlayer);
        TestUtil.await("playing", player::isPlaying);
        TestUtil.plays(players, "http://video-storage.example/files/media/work-1.mp4");
        TestUtil.await("play report", () -> w.playCount == plays);
    }

    @Test
    public void othersSeeScoresOnlyInVipScopeAndNotWhenHidden() {
        login(10002);
        Store.Work w = StubServer.store().work(1);
        w.vipScope = 1;
        WorkDetailActivity a = openWork(1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_score).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_follow).getVisibility());
        w.hideScore = 1;
        a = openWork(1);
        assertEquals(View.GONE, a.findViewById(R.id.tv_score).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.constraint_accuracy).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_hideScore).getVisibility());
        w.hideScore = 0;
        w.vipScope = 0;
        a = openWork(1);
        assertEquals(View.GONE, a.findViewById(R.id.tv_score).getVisibility());
    }

    @Test
    public void commentsListNewestFirstDecodedAndPages() {
        Store st = StubServer.store();
        for (int i = 1; i <= 11; i++) {
            Store.Comment c = new Store.Comment();
            c.id = 100 + i;
            c.workId = 1;
            c.userId = 10005;
            c.content = Base64.encodeToString(("第" + i + "条").getBytes(), Base64.DEFAULT);
            c.createTime = Store.now();
            st.comments.add(c);
        }
        WorkDetailActivity a = openWork(1);
        RecyclerView list = a.findViewById(R.id.rcv_comment);
        assertEquals("最新评论(" + st.commCount(st.work(1)) + ")", text(a, R.id.tv_lastComment));
        assertEquals(10 + 1, list.getAdapter().getItemCount()); // + the load-more footer
        assertTrue(list.isShown() && a.findViewById(R.id.btn_dub).isShown());
        assertEquals("第11条", row(a, R.id.rcv_comment, 0));
        assertEquals("小鹿", text(item(a, R.id.rcv_comment, 0).findViewById(R.id.tv_name)));

        ((NestedScrollView) a.findViewById(R.id.nsv_video)).scrollTo(0, 100000);
        TestUtil.await("next page", () -> list.getAdapter().getItemCount() == 13);
        assertEquals("配得真好！", row(a, R.id.rcv_comment, 12));
        assertEquals("1条回复", text(item(a, R.id.rcv_comment, 12).findViewById(R.id.tv_reply)));
    }

    @Test
    public void noCommentsShowTheDefaultWhichOpensTheEditor() {
        WorkDetailActivity a = openWork(2);
        assertTrue(a.findViewById(R.id.ll_default).isShown());
        assertTrue(a.findViewById(R.id.tv_videoName).isShown() && a.findViewById(R.id.btn_dub).isShown());
        click(a, R.id.ll_default);
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("comment"));
    }

    @Test
    public void rowAndReplyOpenTheThread() {
        WorkDetailActivity a = openWork(1);
        click(item(a, R.id.rcv_comment, 1));
        Intent i = next(a, CommentReplyActivity.class);
        assertEquals(1, i.getLongExtra("commId", 0));
        assertEquals(1, i.getLongExtra("videoId", 0));
        click(item(a, R.id.rcv_comment, 0).findViewById(R.id.tv_reply));
        assertEquals(2, next(a, CommentReplyActivity.class).getLongExtra("commId", 0));
    }

    @Test
    public void likeACommentCountsOnTheServer() {
        WorkDetailActivity a = openWork(1);
        click(item(a, R.id.rcv_comment, 1).findViewById(R.id.iv_favour));
        TestUtil.await("liked", () -> text(item(a, R.id.rcv_comment, 1).findViewById(R.id.tv_favour)).equals("1"));
        assertTrue(StubServer.store().liked(StubServer.store().user(10001), 2, 1));
    }

    @Test
    public void deleteOwnCommentAfterTheConfirmOnlyOwnOffered() {
        login(10002); // author of comment 1
        WorkDetailActivity a = openWork(1);
        longClick(item(a, R.id.rcv_comment, 0)); // Lily's comment 2
        assertEquals(null, popup());
        longClick(item(a, R.id.rcv_comment, 1));
        click(popup().getContentView().findViewById(R.id.tv_delete));
        Store.Comment c = StubServer.store().comments.stream().filter(x -> x.id == 1).findFirst().get();
        assertEquals(0, c.isDelete);
        click(dialog(a, "DeleteDialog", R.id.tv_sure));
        TestUtil.await("deleted", () -> row(a, R.id.rcv_comment, 1).equals("该评论已删除"));
        assertEquals(1, c.isDelete);
    }

    @Test
    public void likeTheWorkAndFollowTheAuthor() {
        WorkDetailActivity a = openWork(25); // by 糖糖, who follows 小雨
        click(bar(a, R.id.iv_favour));
        TestUtil.await("liked", () -> text(bar(a, R.id.tv_favour)).equals("1"));
        assertTrue(StubServer.store().liked(StubServer.store().user(10001), 1, 25));
        click(a, R.id.tv_follow);
        TestUtil.await("followed", () -> text(a, R.id.tv_follow).equals("相互关注"));
        assertNotNull(StubServer.store().follow(10001, 10013));
    }

    @Test
    public void moreSharesTheWorkLink() throws Exception {
        WorkDetailActivity a = openWork(1);
        click(a, R.id.iv_more);
        click(dialog(a, "MoreDialog", R.id.btn_qq));
        ShareAction.Shared s = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals(SHARE_MEDIA.QQ, s.platform);
        assertEquals("http://h5.share.example/share/works?id=1", s.url);
        assertEquals("快来听！我的口语配音《Good Morning 早上好》。", s.title);
        assertEquals("让我们一起轻松开口说英语。", s.description);
        assertEquals("http://video-storage.example/" + StubServer.store().workJson(StubServer.store().work(1), null).get("coverImgUrl"), s.imageUrl);
        TestUtil.served(s.imageUrl);
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dubThisTooVipAndAuthorHome() {
        StubServer.store().user(10002).vipStatus = 1; // the author bought VIP
        WorkDetailActivity a = openWork(2); // 阿杰's dub of course video 6, no comments
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_vip).getVisibility());
        click(a, R.id.btn_dub);
        TestUtil.await("course detail", () -> shadowOf(a).peekNextStartedActivity() != null);
        VideoBean course = next(a, DubActivity.class).getParcelableExtra("Video");
        assertEquals(6, course.getId());
        assertEquals(StubServer.store().videoJson(StubServer.store().video(6)).get("srtUrl"), course.getSrtUrl());
        click(a, R.id.riv_head);
        assertEquals(10002, next(a, OthersHomeActivity.class).getLongExtra("userId", 0));
        click(a, R.id.iv_vip);
        next(a, VipActivity.class);
    }
}
