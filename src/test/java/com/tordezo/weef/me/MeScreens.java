package com.tordezo.weef.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.utils.SPManager;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The Me tab's screens as a user reaches them: the stand-in from its seed, user 10001 logged in. */
public abstract class MeScreens {
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServerAndLogIn() throws Exception {
        TestUtil.fresh();
        login(10001);
    }

    /** Destroys every screen built, so no stale EventBus subscriber outlives the test. */
    @After
    public void closeAll() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> c = started.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        started.clear();
    }

    static void await(String what, BooleanSupplier done) {
        TestUtil.await(what, done);
    }

    /** As LoginPresenter's success path leaves it: login flag, token, user id, the user row in Room. */
    static void login(long id) {
        Store.User u = StubServer.store().user(id);
        SPManager.putLogin(true);
        SPManager.putToken(u.token);
        SPManager.putCurrentUserId(id);
        Gson gson = new Gson();
        new UserModel().deleteUserInfoFromDB();
        new UserModel().saveUserInfoToDB(gson.fromJson(gson.toJson(StubServer.store().userJson(u, u)), UserBean.class));
    }

    /** MainActivity as the start leads to it (tabs built, VIP info cached), on the Me tab. */
    static MainActivity meTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        ViewPager tabs = main.findViewById(R.id.viewPager);
        await("tabs", () -> tabs.getAdapter() != null && (!SPManager.getLogin() || !SPManager.getVipInfo().isEmpty()));
        tabs.setCurrentItem(3);
        await("Me tab", () -> main.findViewById(R.id.srl_me) != null);
        return main;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup();
        started.add(c);
        await("network", () -> true);
        return c.get();
    }

    /** Clicks `viewId` on `from` and starts the screen it started, which must be `cls`. */
    static <T extends Activity> T click(Activity from, int viewId, Class<T> cls) {
        from.findViewById(viewId).performClick();
        return next(from, cls);
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return start(cls, nextIntent(from, cls));
    }

    /** The screen `from` started last, which must be `cls`. */
    static Intent nextIntent(Activity from, Class<?> cls) {
        // a frame passes between two taps (ButterKnife drops a second click within one frame)
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Scrolls `rv` to its last row, as a fling does. */
    static void scrollToEnd(RecyclerView rv) {
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 50 && rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The user leaves `a` for another app and comes back. */
    static void leaveAndReturn(Activity a) {
        for (ActivityController<?> c : started) if (c.get() == a) c.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment dialog(AppCompatActivity a, String tag) {
        await("dialog " + tag, () -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static ShareAction.Shared lastShare() {
        return ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
    }

    /** Lets an answer that shows nothing arrive. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            SystemClock.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Drags `rv` up by a finger and lets it settle, as a user does at the end of a list. */
    static void dragUp(RecyclerView rv) {
        float x = rv.getWidth() / 2f, y = rv.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - 200, 0));
        for (int i = 0; i < 50 && rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Swipes row `row` of `rv` left, as a finger does, to show its delete button. */
    static void swipeOpen(RecyclerView rv, int row) {
        View item = rv.getChildAt(row);
        float y = item.getTop() + item.getHeight() / 2f, x = rv.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 20, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x - 400, y, 0));
    }
}
