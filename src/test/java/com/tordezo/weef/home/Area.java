package com.tordezo.weef.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordezo.weef.TestUtil;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.common.CommonFragmentAdapter;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.utils.SPManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the area's tests share: a logged-in start, starting screens, rows, taps and swipes as a user does them. */
final class Area {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Area() {
    }

    /** Logs a seed user in as LoginPresenter's success path leaves the app: SP login + token, Room user row, user id. */
    static UserBean login(long id) {
        SPManager.putLogin(true);
        SPManager.putToken("token-" + id);
        UserBean[] got = new UserBean[1];
        UserModel model = new UserModel();
        model.getUserDetail(new IDataCallBack<UserBean>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(UserBean bean) {
                got[0] = bean;
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });
        TestUtil.await("user detail", () -> got[0] != null);
        model.deleteUserInfoFromDB();
        model.saveUserInfoToDB(got[0]);
        SPManager.putCurrentUserId(got[0].getId());
        return got[0];
    }

    /** Starts a screen through its own starter (called on `from`), as the screen before it does. */
    static <T extends Activity> T open(Class<T> cls, Consumer<Activity> starter) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(from);
        ActivityController<T> c = Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup();
        OPEN.add(c);
        return c.get();
    }

    /** Destroys the screens opened (their EventBus subscribers must not see the next test's events). */
    static void closeAll() {
        for (ActivityController<?> c : OPEN) c.pause().stop().destroy();
        OPEN.clear();
    }

    /** The page of `tab` after the user tapped that tab. */
    static View page(TabLayout tabs, ViewPager vp, int tab) {
        tabs.getTabAt(tab).select();
        CommonFragmentAdapter pages = (CommonFragmentAdapter) vp.getAdapter();
        TestUtil.await("page " + tab, () -> pages.getItem(tab).getView() != null);
        return pages.getItem(tab).getView();
    }

    /** The screen `from` started last, which must be `expected`. */
    static Intent next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    /** The row at `pos` of `rcv`, scrolled into view. */
    static View row(RecyclerView rcv, int pos) {
        rcv.scrollToPosition(pos);
        TestUtil.await("row " + pos, () -> rcv.findViewHolderForAdapterPosition(pos) != null);
        return rcv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(RecyclerView rcv, int pos, int id) {
        return TestUtil.text(row(rcv, pos), id);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes one click per frame). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view under `root` showing `text` (a filter button, a tag). */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Swipes `list` to its last row (or its scroll view to the bottom) and lets the scroll settle. */
    static void scrollToEnd(View list) {
        if (list instanceof NestedScrollView) {
            NestedScrollView nsv = (NestedScrollView) list;
            nsv.scrollTo(0, nsv.getChildAt(0).getHeight());
        } else {
            RecyclerView rcv = (RecyclerView) list;
            rcv.smoothScrollToPosition(rcv.getAdapter().getItemCount() - 1);
        }
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
