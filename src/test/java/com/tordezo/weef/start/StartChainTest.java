package com.tordezo.weef.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.bean.GTPushBean;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.SplashActivity;
import com.tordezo.weef.ui.dynamic.hot.HotFragment;
import com.tordezo.weef.ui.guide.GuidePageActivity;
import com.tordezo.weef.ui.guide.advertising.AdvertisingActivity;
import com.tordezo.weef.utils.SPManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start chain (jobs.md §0, §1.1): launcher, guide, splash ad, MainActivity and its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private final List<ActivityController<? extends Activity>> built = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestUtil.fresh();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> c : built) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        built.add(c);
        return c.get();
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void awaitStarted(Activity from, Class<?> expected) {
        TestUtil.await(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        next(from, expected);
    }

    @Test
    public void firstRunShowsTheGuideWhichEntersMain() {
        Activity splash = start(SplashActivity.class, null);
        GuidePageActivity guide = start(GuidePageActivity.class, next(splash, GuidePageActivity.class));
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        assertEquals(4, pages.getAdapter().getCount());
        pages.setCurrentItem(3);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ibn_enter).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.ibn_close).getVisibility());
        guide.findViewById(R.id.ibn_enter).performClick();
        next(guide, MainActivity.class);
        // the next start skips the guide
        assertTrue(SPManager.getShowGuide());
        next(start(SplashActivity.class, null), AdvertisingActivity.class);
    }

    @Test
    public void laterRunCountsTheSplashAdDownOrSkipsToMain() {
        SPManager.putShowGuide(true);
        Intent adIntent = next(start(SplashActivity.class, null), AdvertisingActivity.class);
        assertTrue(adIntent.getBooleanExtra("isInit", false));
        AdvertisingActivity ad = start(AdvertisingActivity.class, adIntent);
        TextView skip = ad.findViewById(R.id.tv_skip);
        TestUtil.await("countdown", () -> skip.getText().toString().startsWith("跳过 "));
        awaitStarted(ad, MainActivity.class);

        AdvertisingActivity skipped = start(AdvertisingActivity.class, adIntent);
        skipped.findViewById(R.id.tv_skip).performClick();
        next(skipped, MainActivity.class);

        // an ad for the VIP page carries no id: a tap hands it to main all the same
        StubServer.store().banner("screen").transType = 11;
        StubServer.store().banner("screen").transText = "";
        AdvertisingActivity vip = start(AdvertisingActivity.class, adIntent);
        // tapped until the ad has arrived, past the skip tap's click debouncing
        TestUtil.await("ad tapped", () -> {
            vip.onViewClicked(vip.findViewById(R.id.iv_advertising));
            return shadowOf(vip).peekNextStartedActivity() != null;
        });
        GTPushBean.PayloadBean payload = next(vip, MainActivity.class).getParcelableExtra("PayloadBean");
        assertEquals(11, payload.getType());
    }

    @Test
    public void loggedOutStartFetchesTheVisitorTicketAndBuildsFourTabs() {
        MainActivity main = start(MainActivity.class, null);
        ViewPager tabs = main.findViewById(R.id.viewPager);
        TestUtil.await("tabs", () -> tabs.getAdapter() != null);
        assertEquals(4, tabs.getAdapter().getCount());
        assertFalse(SPManager.getVisitorToken().isEmpty());

        RecyclerView home = main.findViewById(R.id.rcv_home);
        TestUtil.await("home feed", () -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        tabs.setCurrentItem(1);
        TestUtil.await("hot feed", () -> {
            Fragment hot = find(main.getSupportFragmentManager(), HotFragment.class);
            RecyclerView list = hot == null || hot.getView() == null ? null : hot.getView().findViewById(R.id.rcv_video);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        tabs.setCurrentItem(2);
        TestUtil.await("messages", () -> main.findViewById(R.id.csl_fans) != null);
        tabs.setCurrentItem(3);
        TestUtil.await("me", () -> main.findViewById(R.id.btn_login) != null
                && main.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void freshStartWithAPageShowsThatTabOnceTheTabsExist() {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("page", 2)); // as a chat notification's tap
        ViewPager tabs = main.findViewById(R.id.viewPager);
        TestUtil.await("tabs", () -> tabs.getAdapter() != null); // logged out: built once the visitor ticket is in
        assertEquals(2, tabs.getCurrentItem());
        built.get(0).newIntent(new Intent().putExtra("page", 3)); // a running MainActivity switches at once
        assertEquals(3, tabs.getCurrentItem());
    }

    @Test
    public void updateDialogShowsOnlyForANewerVersion() {
        MainActivity same = start(MainActivity.class, null);
        TestUtil.await("tabs", () -> ((ViewPager) same.findViewById(R.id.viewPager)).getAdapter() != null);
        assertNull(same.getSupportFragmentManager().findFragmentByTag("AppVersionDialog"));

        StubServer.store().appVersion.version = "1.3.0";
        MainActivity older = start(MainActivity.class, null);
        TestUtil.await("update dialog", () -> shown(older, "AppVersionDialog"));
    }

    @Test
    public void homePopUpAdShowsOncePerAd() {
        MainActivity first = start(MainActivity.class, null);
        TestUtil.await("pop-up ad", () -> shown(first, "AdvertisingDialog"));
        MainActivity second = start(MainActivity.class, null);
        // the ad request goes out with the tabs; the home feed's two requests answer after it
        TestUtil.await("home feed", () -> {
            RecyclerView home = second.findViewById(R.id.rcv_home);
            return home != null && home.getAdapter() != null && home.getAdapter().getItemCount() > 0;
        });
        assertNull(second.getSupportFragmentManager().findFragmentByTag("AdvertisingDialog"));
    }

    @Test
    public void serverErrorShowsAToast() {
        StubServer.store().appVersion.version = "broken";
        start(MainActivity.class, null);
        TestUtil.await("toast", () -> "服务器500".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void returningFromTheBackgroundShowsTheAdAgain() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        built.add(c);
        c.pause().stop();
        c.start().resume();
        Intent ad = next(c.get(), AdvertisingActivity.class);
        assertFalse(ad.getBooleanExtra("isInit", true));
    }

    private static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
            Fragment child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static boolean shown(AppCompatActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }
}
