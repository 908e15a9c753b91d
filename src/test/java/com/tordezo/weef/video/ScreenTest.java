package com.tordezo.weef.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.work.WorkDetailActivity;
import com.tordezo.weef.utils.SPManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The area's tests: a fresh stand-in, 小雨 (10001) logged in, and what the user does on the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    private ActivityController<? extends Activity> controller;

    @Before
    public void startServer() throws Exception {
        TestUtil.fresh();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        login(10001);
    }

    @After
    public void closeScreen() {
        idle();
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Starts a screen as the user reaches it (the one started before is closed). */
    <A extends Activity> A start(Class<A> screen, Intent intent) {
        closeScreen();
        ActivityController<A> c = Robolectric.buildActivity(screen, intent).setup();
        controller = c;
        return c.get();
    }

    /** The work detail screen (J103) once its work and first comments are shown. */
    WorkDetailActivity openWork(long workId) {
        WorkDetailActivity a = start(WorkDetailActivity.class, new Intent().putExtra("videoId", workId));
        TestUtil.await("work and comments", () -> text(a, R.id.tv_lastComment).startsWith("最新评论("));
        return a;
    }

    /** A view of the work's bottom bar (the comment rows reuse its ids). */
    static View bar(WorkDetailActivity a, int id) {
        return ((View) a.findViewById(R.id.tv_lastComment).getParent()).findViewById(id);
    }

    static String row(Activity a, int recyclerId, int position) {
        return text(item(a, recyclerId, position).findViewById(R.id.tv_comment));
    }

    static void login(long userId) {
        SPManager.putLogin(true);
        SPManager.putToken("token-" + userId);
        SPManager.putCurrentUserId(userId);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the main looper runs what it posted (ButterKnife re-enables clicks there). */
    static void click(View v) {
        assertNotNull(v);
        v.performClick();
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void longClick(View v) {
        v.performLongClick();
        idle();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** Typing leaves the cursor at the end. */
    static void type(View input, String text) {
        ((EditText) input).setText(text);
        ((EditText) input).setSelection(text.length());
    }

    static View item(Activity a, int recyclerId, int position) {
        RecyclerView rv = a.findViewById(recyclerId);
        // the rows are laid out on the next frame; a row out of sight is scrolled to, as the user would
        for (int i = 0; i < 20 && rv.findViewHolderForAdapterPosition(position) == null; i++) {
            if (i == 10) rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A view of the dialog fragment shown under tag. */
    static View dialog(FragmentActivity a, String tag, int id) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, f);
        return f.getView().findViewById(id);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("started " + expected.getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** A finger tap; a second one within the double-tap time makes a double tap. */
    static void tap(View v, boolean twice) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < (twice ? 2 : 1); i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_DOWN, 10, 10, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
