package com.tordezo.weef.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.danikula.videocache.HttpProxyCacheServer;
import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.db.AppDatabase;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.dub.DubActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.ui.video.VideoActivity;
import com.tordezo.weef.ui.videoplayer.KVideoPlayerView;
import com.tordezo.weef.ui.videoplayer.VideoPlayerController;
import com.tordezo.weef.ui.work.WorkDetailActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Course video screen (J82-J87) and its inline player. Video 1 is by 配音达人, dubbed once (work 1). */
public class VideoActivityTest extends ScreenTest {

    private VideoActivity open(long id) {
        VideoActivity a = start(VideoActivity.class, new Intent().putExtra("VideoId", id));
        TestUtil.await("video detail", () -> text(a, R.id.tv_videoName).length() > 0);
        return a;
    }

    @Test
    public void detailShowsVideoUploaderListsAndReportsThePlay() throws Exception {
        Store st = StubServer.store();
        Store.Video v = st.video(1);
        int plays = v.playCount + 1;
        List<ShadowMediaPlayer> players = TestUtil.players();
        VideoActivity a = open(1);
        assertEquals(v.title, text(a, R.id.tv_videoName));
        assertEquals(v.summary, text(a, R.id.tv_desc));
        assertEquals(v.level, (int) ((RatingBar) a.findViewById(R.id.ratingBar)).getRating());
        assertEquals("配音达人", text(a, R.id.tv_userName));
        assertEquals("作品 " + st.worksOf(st.user(10004), null).size(), text(a, R.id.tv_videoNum));
        assertEquals("已有1人完成配音", text(a, R.id.tv_complete));
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.rcv_recommend)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rcv_rank).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_default).getVisibility());
        KVideoPlayerView player = a.findViewById(R.id.videoPlayer);
        TestUtil.await("playing", player::isPlaying);
        TestUtil.plays(players, "http://video-storage.example/files/media/video-1.mp4");
        TestUtil.await("play report", () -> v.playCount == plays);
    }

    @Test
    public void openedAgainTheVideoPlaysFromTheCache() throws Exception {
        String url = "http://video-storage.example/files/media/video-1.mp4";
        List<ShadowMediaPlayer> players = TestUtil.players();
        TestUtil.await("playing", ((KVideoPlayerView) open(1).findViewById(R.id.videoPlayer))::isPlaying);
        HttpProxyCacheServer cache = BaseApp.getProxy(RuntimeEnvironment.getApplication());
        TestUtil.await("kept", () -> cache.isCached(url));
        players.clear();
        TestUtil.await("playing again", ((KVideoPlayerView) open(1).findViewById(R.id.videoPlayer))::isPlaying);
        String kept = cache.getProxyUrl(url);
        assertTrue(kept, kept.startsWith(RuntimeEnvironment.getApplication().getCacheDir().getPath()));
        assertTrue(players.stream().anyMatch(p -> DataSource.toDataSource(kept).equals(p.getDataSource())));
        assertArrayEquals(new URL(url).openStream().readAllBytes(), Files.readAllBytes(Paths.get(kept)));
    }

    @Test
    public void videoWithoutDubsShowsBeTheFirstWhichStartsDubbing() {
        StubServer.store().video(18).summary = null;
        VideoActivity a = open(18); // its only work is secret
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_default).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rcv_complete).getVisibility());
        assertEquals(a.getString(R.string.default_rank_tip), text(a, R.id.tv_default));
        assertEquals(a.getString(R.string.default_desc), text(a, R.id.tv_desc));
        click(a, R.id.tv_default);
        assertEquals(18, ((VideoBean) next(a, DubActivity.class).getParcelableExtra("Video")).getId());
    }

    @Test
    public void zoomExpandsAndCollapsesTheInfo() {
        VideoActivity a = open(1);
        View desc = a.findViewById(R.id.tv_desc), zoom = a.findViewById(R.id.ibn_zoom);
        click(zoom);
        assertEquals(View.VISIBLE, desc.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_userName).getVisibility());
        assertTrue(zoom.isSelected());
        click(zoom);
        assertEquals(View.GONE, desc.getVisibility());
        assertFalse(zoom.isSelected());
    }

    @Test
    public void favouriteTogglesOnTheServer() {
        VideoActivity a = open(1);
        assertEquals("已收藏", text(a, R.id.btn_favourite)); // 小雨 keeps video 1 in the seed
        click(a, R.id.btn_favourite);
        TestUtil.await("unfavourited", () -> text(a, R.id.btn_favourite).equals("收藏"));
        assertTrue(StubServer.store().favorites.stream().noneMatch(f -> f.userId == 10001 && f.type == 1 && f.targetId == 1));
        click(a, R.id.btn_favourite);
        TestUtil.await("favourited", () -> text(a, R.id.btn_favourite).equals("已收藏"));
        assertTrue(StubServer.store().favorites.stream().anyMatch(f -> f.userId == 10001 && f.type == 1 && f.targetId == 1));
    }

    @Test
    public void moreSharesTheVideoLink() throws Exception {
        VideoActivity a = open(1);
        click(a, R.id.iv_more);
        click(dialog(a, "MoreDialog", R.id.btn_weixin));
        ShareAction.Shared s = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, s.platform);
        assertEquals("http://h5.share.example/share/video?id=1", s.url);
        assertEquals("这个口语视频不错，快来配音啊~让我们一起轻松开口说英语！", s.title);
        assertEquals("Good Morning 早上好", s.description);
        assertEquals("http://video-storage.example/files/img/video-1.png", s.imageUrl);
        TestUtil.served(s.imageUrl);
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dubStartsDubbingWithTheDraftsVipScope() {
        VoiceDub draft = new VoiceDub();
        draft.setId(1);
        draft.setVipScope(1);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).voiceDubDao().insertVoiceDub(draft);
        VideoActivity a = open(1);
        click(a, R.id.btn_dub);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).voiceDubDao().deleteVoiceDub(draft);
        VideoBean video = next(a, DubActivity.class).getParcelableExtra("Video");
        assertEquals(1, video.getId());
        assertEquals(1, video.getVipScope());
    }

    @Test
    public void listsOpenWorksVideosTheUploaderAndVip() {
        StubServer.store().user(10004).vipStatus = 1; // the uploader bought VIP
        VideoActivity a = open(1);
        click(item(a, R.id.rcv_complete, 0));
        assertEquals(1, next(a, WorkDetailActivity.class).getLongExtra("videoId", 0));
        click(item(a, R.id.rcv_rank, 0));
        assertEquals(1, next(a, WorkDetailActivity.class).getLongExtra("videoId", 0));
        click(item(a, R.id.rcv_recommend, 0));
        long rec = next(a, VideoActivity.class).getLongExtra("VideoId", 0);
        assertTrue(rec != 1 && StubServer.store().video(rec) != null);
        click(a, R.id.riv_head);
        assertEquals(10004, next(a, OthersHomeActivity.class).getLongExtra("userId", 0));
        click(a, R.id.ibn_zoom);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_vip).getVisibility());
        click(a, R.id.iv_vip);
        next(a, VipActivity.class);
    }

    @Test
    public void playerLoopsPausesOnTapSeeksAndReportsEachStart() {
        Store.Video v = StubServer.store().video(1);
        int plays = v.playCount + 1;
        VideoActivity a = open(1);
        KVideoPlayerView player = a.findViewById(R.id.videoPlayer);
        TestUtil.await("playing", player::isPlaying);
        TestUtil.await("first report", () -> v.playCount == plays);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000)); // the clip lasts 5 s
        assertTrue("loops after completion", player.isPlaying());
        assertTrue(player.getCurrentPosition() < 5000);

        VideoPlayerController overlay = (VideoPlayerController) player.getChildAt(1);
        tap(overlay, false);
        assertFalse(player.isPlaying());
        TestUtil.await("report on tap", () -> v.playCount == plays + 1);

        overlay.seek.setProgress(50);
        shadowOf(overlay.seek).getOnSeekBarChangeListener().onStopTrackingTouch(overlay.seek);
        idle();
        assertEquals(2500, player.getCurrentPosition());
    }

    @Test
    public void playerKeepsMuteAndAnEarlySeekAndDoubleTapTogglesPlay() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KVideoPlayerView player = new KVideoPlayerView(host);
        VideoPlayerController overlay = new VideoPlayerController(host);
        host.setContentView(player);
        player.setController(overlay);
        ShadowMediaPlayer[] media = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> media[0] = shadow);
        int[] doubleTaps = {0};
        overlay.setDoubleClickListener(() -> doubleTaps[0]++);

        player.setUp("http://video-storage.example/clip.mp4", null);
        player.setVolume(0, 0); // before the media player exists, as the dubbing screen mutes
        player.start(2000);     // a seek before it is prepared
        idle();
        assertTrue(player.isPlaying());
        assertEquals(0f, media[0].getLeftVolume(), 0);
        assertTrue(player.getCurrentPosition() >= 2000 && player.getCurrentPosition() < 2500);
        tap(overlay, true);
        assertFalse(player.isPlaying());
        assertEquals(1, doubleTaps[0]);
        player.setVolume(1, 1);
        assertEquals(1f, media[0].getRightVolume(), 0);
        player.release();
    }
}
