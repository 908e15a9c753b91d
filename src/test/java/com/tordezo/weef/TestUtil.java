package com.tordezo.weef;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.persistence.FileUtil;
import com.tordezo.weef.constant.Constant;
import com.tordezo.weef.db.AppDatabase;
import com.tordezo.weef.stubserver.StubServer;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Waits for the network (the in-process stand-in) while the main looper runs what it posts. */
public final class TestUtil {
    private TestUtil() {
    }

    /**
     * A fresh start for each test, as a new install would have: the stand-in back at its seed, clicks
     * enabled, no app database left open and no files left from the previous test in the same sandbox.
     */
    public static void fresh() throws Exception {
        StubServer.start();
        // what a finished test left in flight must not answer into this one: the app's own cancel-all,
        // then whatever still lands (untracked calls) lands now, before the state below is laid anew
        BaseHttpUtil.getInstance().removeAll();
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
        FileUtil.deleteDir(Constant.DUB_FILE_PATH);
        FileUtil.deleteDir(Constant.CACHE_FILE_PATH);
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

    /** The text of the TextView `id` under `root`. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView `id` on screen `a`. */
    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
