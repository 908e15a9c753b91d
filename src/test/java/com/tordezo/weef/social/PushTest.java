package com.tordezo.weef.social;

import static com.tordezo.weef.social.Social.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.tordezo.weef.bean.GTPushBean;
import com.tordezo.weef.service.WeefGTIntentService;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.ui.home.rank.RankActivity;
import com.tordezo.weef.ui.home.sign.SignInActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.video.VideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Getui push: the notification and where its tap leads (J187, J8). */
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
}
