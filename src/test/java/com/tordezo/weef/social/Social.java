package com.tordezo.weef.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordezo.weef.TestUtil;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.utils.SPManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the social tests share: a clean stand-in, the login as LoginPresenter stores it, screens and rows. */
class Social {
    final List<ActivityController<?>> opened = new ArrayList<>();

    void start(boolean login) throws Exception {
        TestUtil.fresh();
        // the IM stand-in lives as long as the process: earlier tests' chats are read
        for (long id = 10001; id <= 10018; id++) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, String.valueOf(id));
        }
        if (login) {
            login(10001);
        }
    }

    /** As LoginPresenter leaves it: login flag, token, user id, the user row in Room. */
    static void login(long id) {
        SPManager.putLogin(true);
        SPManager.putToken("token-" + id);
        SPManager.putCurrentUserId(id);
        UserBean[] me = new UserBean[1];
        new UserModel().getUserDetail(new IDataCallBack<UserBean>() {
            public void onBegin() {
            }

            public void onSuccess(UserBean bean) {
                me[0] = bean;
            }

            public void onError() {
            }

            public void onFinish() {
            }
        });
        TestUtil.await("user detail", () -> me[0] != null);
        new UserModel().deleteUserInfoFromDB();
        new UserModel().saveUserInfoToDB(me[0]);
    }

    <A extends Activity> A open(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the activity another screen started. */
    Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    void close() {
        // runs what clicks posted (ButterKnife's debouncing re-enables clicks through a post)
        idle();
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String nextClass(Activity a) {
        Intent next = next(a);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The list with this id under root, once its first row shows. */
    static RecyclerView rows(View root, int id) {
        TestUtil.await("rows", () -> root.findViewById(id) != null && row(root.findViewById(id), 0) != null);
        return root.findViewById(id);
    }

    static RecyclerView rows(Activity a, int id) {
        return rows(a.getWindow().getDecorView(), id);
    }

    /** The row view at position of a list (laid out on demand). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** Flings a list to its end and lets the scroll settle (what asks a paged list for more). */
    static void scrollToEnd(RecyclerView list) {
        list.requestLayout(); // back to the window's layout after row()
        idle();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The first view of type cls under v (depth first), or with text when given. */
    static <T extends View> T find(View v, Class<T> cls, String text) {
        if (cls.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
