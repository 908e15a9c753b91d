package com.tordezo.weef;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.SplashActivity;
import com.tordezo.weef.ui.guide.GuidePageActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the stand-in server in-process, then the manifest's launcher activity as a phone starts it,
 * following the start chain (guide or splash ad) to MainActivity; prints the shown screen's view tree and
 * writes target/screenshots/start.png. `mvn -q test-compile exec:java` (surefire leaves it out: the start tests cover it)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void launch() throws Exception {
        StubServer.start();
        Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // follow each started activity until MainActivity shows (guide / splash ad lead there)
        for (int i = 0; i < 10 && !(shown instanceof MainActivity); i++) {
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next == null) {
                settle();
                if (shown instanceof GuidePageActivity) {
                    // first run: the guide waits for the user, who closes it
                    shown.findViewById(R.id.ibn_close).performClick();
                }
                next = shadowOf(shown).getNextStartedActivity();
                if (next == null) {
                    break;
                }
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            shown = c.get();
            settle();
        }
        settle();
        System.out.println("shown: " + shown.getClass().getName());
        View decor = shown.getWindow().getDecorView();
        dump(decor, 0);
        screenshot(decor);
    }

    /** lets the network answer and the main looper run what it posted (countdowns included) */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
    }

    static void screenshot(View decor) {
        try {
            Bitmap bmp = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            File out = new File("target/screenshots/start.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot -> " + out.getAbsolutePath());
        } catch (Throwable t) {
            System.out.println("no screenshot on this machine: " + t);
        }
    }

    static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // real drawing for the screenshot where the native runtime ships for the machine (linux x86_64)
        String arch = System.getProperty("os.arch");
        if (System.getProperty("robolectric.graphicsMode") == null && ("amd64".equals(arch) || "x86_64".equals(arch))) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        Result r = JUnitCore.runClasses(Launcher.class);
        r.getFailures().forEach(f -> { System.err.println(f.getTestHeader()); System.err.println(f.getTrace()); });
        System.out.println(r.getRunCount() + " run, " + r.getFailureCount() + " failed");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
