package com.tordezo.weef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.persistence.FileUtil;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.constant.Constant;
import com.tordezo.weef.db.AppDatabase;
import com.tordezo.weef.stubserver.StubServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Waits for the network (the in-process stand-in) while the main looper runs what it posts. */
public final class TestUtil {
    private TestUtil() {
    }

    /**
     * A fresh start for each test, as a new install would have: the stand-in back at its seed, clicks
     * enabled, no app database left open, no images cached and no files left from the previous test in the
     * same sandbox.
     */
    public static void fresh() throws Exception {
        StubServer.start();
        // what a finished test left in flight must not answer into this one: the app's own cancel-all,
        // then whatever still lands (untracked calls) lands now, before the state below is laid anew
        BaseHttpUtil.getInstance().removeAll();
        stopVideoCache();
        long quietSince = System.currentTimeMillis(), end = quietSince + 3000;
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                try {
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (RuntimeException finishedTestsScreen) {
                    // an answer for a screen of a finished test
                }
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        StubServer.reset();
        enableClicks();
        java.lang.reflect.Field db = AppDatabase.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((AppDatabase) db.get(null)).close();
            db.set(null, null);
        }
        Glide.tearDown(); // no image cached from an earlier test
        FileUtil.deleteDir(Constant.DUB_FILE_PATH);
        FileUtil.deleteDir(Constant.CACHE_FILE_PATH);
    }

    /**
     * The app keeps one video cache for good; a fetch of a finished test's cache is stopped and its
     * listeners dropped, so nothing of it lands in this test, which gets a cache of its own.
     */
    private static void stopVideoCache() throws Exception {
        java.lang.reflect.Field proxy = BaseApp.class.getDeclaredField("proxy");
        proxy.setAccessible(true);
        HttpProxyCacheServer old = (HttpProxyCacheServer) proxy.get(null);
        if (old == null) {
            return;
        }
        java.lang.reflect.Field fetcher = HttpProxyCacheServer.class.getDeclaredField("fetcher");
        java.lang.reflect.Field listeners = HttpProxyCacheServer.class.getDeclaredField("listeners");
        fetcher.setAccessible(true);
        listeners.setAccessible(true);
        ((ExecutorService) fetcher.get(old)).shutdownNow();
        ((ExecutorService) fetcher.get(old)).awaitTermination(5, TimeUnit.SECONDS);
        ((Map<?, ?>) listeners.get(old)).clear();
        proxy.set(null, null);
    }

    /**
     * ButterKnife ignores clicks until a posted runnable re-enables them; a test that ends before the
     * main looper runs it would leave clicks off for the next test in the same sandbox.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The network is down: the app's requests go to a loopback port that nothing listens on, until StubServer.start() points them back. */
    public static void offline() throws IOException {
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("weef.base_url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
    }

    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's host answers `url` with a file (the stand-in, as the JVM's http proxy). */
    public static void served(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        assertTrue(url, c.getInputStream().readAllBytes().length > 0);
    }

    /** The media players created from now on (any source opens as a 5 s clip). */
    public static List<ShadowMediaPlayer> players() {
        List<ShadowMediaPlayer> created = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> created.add(shadow));
        return created;
    }

    /**
     * One of `players` was given `url`, or the copy of it that the app's video cache keeps, and the
     * app's host answers it with the file.
     */
    public static void plays(List<ShadowMediaPlayer> players, String url) throws IOException {
        HttpProxyCacheServer cache = BaseApp.getProxy(RuntimeEnvironment.getApplication());
        String kept = cache.isCached(url) ? cache.getProxyUrl(url) : url;
        assertTrue(url, players.stream().anyMatch(p -> DataSource.toDataSource(url).equals(p.getDataSource())
                || DataSource.toDataSource(kept).equals(p.getDataSource())));
        served(url);
    }

    /** Waits until the app has fetched `url` (an image) from the stand-in; frames run meanwhile. */
    public static void fetched(String url) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            synchronized (StubServer.store()) {
                if (StubServer.store().fetched.contains(url)) return;
            }
            assertTrue("timed out waiting for " + url, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The text of the TextView `id` under `root`. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView `id` on screen `a`. */
    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
