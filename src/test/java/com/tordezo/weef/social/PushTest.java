package com.tordezo.weef.social;

import static com.tordezo.weef.social.Social.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.tordezo.weef.R;
import com.tordezo.weef.bean.GTPushBean;
import com.tordezo.weef.service.WeefGTIntentService;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.ui.home.rank.RankActivity;
import com.tordezo.weef.ui.home.sign.SignInActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.video.VideoActivity;
import com.tordezo.weef.ui.work.WorkDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Getui push: the notification and where its tap leads (J187, J8); H5 links to the same routes (J9). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Social social = new Social();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        social.close();
    }

    private Intent push(int type) {
        GTPushBean.PayloadBean payload = new GTPushBean.PayloadBean();
        payload.setType(type);
        payload.setId(7);
        payload.setUrl("http://h5.example/page");
        return new Intent(app, MainActivity.class).putExtra("PayloadBean", payload);
    }

    @Test
    public void getuiPayloadNotifiesAndItsTapOpensTheVideo() throws Exception {
        social.start(true);
        MainActivity main = social.open(MainActivity.class, null); // registers the intent service
        String json = "{\"title\":\"新课\",\"body\":\"新视频上线\",\"payload\":{\"type\":1,\"id\":3}}";
        PushManager.getInstance().transmit(app, new GTTransmitMessage("a", "t", "m", app.getPackageName(), "c", json.getBytes("UTF-8")));
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!WeefGTIntentService.class.getName().equals(started.getComponent().getClassName()));
        Robolectric.buildService(WeefGTIntentService.class, started).create().startCommand(0, 1);

        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2);
        assertEquals("新课", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("新视频上线", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("push", n.getChannelId());
        social.opened.get(0).newIntent(shadowOf(n.contentIntent).getSavedIntent()); // the tap
        Intent video = next(main);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
    }

    @Test
    public void payloadTypesRouteToTheirScreens() throws Exception {
        social.start(false);
        MainActivity main = social.open(MainActivity.class, push(5)); // sign-in page, not logged in: dropped
        assertNull(next(main));
        ActivityController<?> c = social.opened.get(0);
        Object[][] routes = {{1, VideoActivity.class}, {2, AlbumDetailActivity.class}, {3, PureH5Activity.class},
                {4, MainActivity.class}, {6, RankActivity.class}, {11, VipActivity.class}, {9, null}};
        for (Object[] route : routes) {
            c.newIntent(push((Integer) route[0]));
            assertEquals(route[1] == null ? null : ((Class<?>) route[1]).getName(), nextClass(main));
        }
        Social.login(10001);
        c.newIntent(push(5));
        assertEquals(SignInActivity.class.getName(), nextClass(main));
    }

    /** A browser's or H5 page's weef:// link, as weef://…?value=<json>. */
    private static Intent link(String json) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("weef://open?value=" + Uri.encode(json)))
                .addCategory(Intent.CATEGORY_BROWSABLE);
    }

    @Test
    public void h5LinkResolvesToMainWhichOpensWhatItsJsonNames() throws Exception {
        social.start(true);
        Intent work = link("{\"type\":2,\"id\":4}");
        ResolveInfo to = app.getPackageManager().resolveActivity(work, 0); // as a browser finds the app
        assertEquals(MainActivity.class.getName(), to.activityInfo.name);
        MainActivity main = social.open(MainActivity.class, work.setClassName(app, to.activityInfo.name));
        Intent opened = next(main);
        assertEquals(WorkDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getLongExtra("videoId", 0));
        ActivityController<?> c = social.opened.get(0);
        c.newIntent(link("{\"type\":1,\"id\":3}"));
        assertEquals(3, next(main).getLongExtra("VideoId", 0));
        c.newIntent(link("{\"type\":3,\"url\":\"http://h5.example/page\"}"));
        assertEquals("http://h5.example/page", next(main).getStringExtra("url"));
        c.newIntent(link("{\"type\":4}"));
        c.newIntent(next(main)); // MainActivity.startMainActivity(2) reaches the running screen
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
