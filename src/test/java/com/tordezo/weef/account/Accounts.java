package com.tordezo.weef.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.utils.SPManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * What the account tests share: a fresh stand-in, a logged-in state as the login path leaves it, taps, the
 * screens a test built (destroyed after it, with the scheduler hooks, the test's EventBus subscription and the
 * stand-in's changes).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Accounts {
    final List<ActivityController<?>> built = new ArrayList<>();

    @Before
    public void startStandIn() throws Exception {
        TestUtil.fresh();
    }

    @After
    public void destroyScreens() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        destroyAll();
        RxJavaPlugins.reset();
        StubServer.reset(); // tests that don't reset find the seed state
    }

    /** As LoginPresenter leaves it: login, token, user id, the user row in Room, the cached VIP info. */
    static void logIn(long id) {
        Store.User u = StubServer.store().user(id);
        SPManager.putLogin(true);
        SPManager.putToken(u.token);
        SPManager.putCurrentUserId(id);
        UserModel users = new UserModel();
        users.deleteUserInfoFromDB();
        users.saveUserInfoToDB(GsonHelper.toObject(new Gson().toJson(StubServer.store().userJson(u, u)), UserBean.class));
        SPManager.putVipInfo(new Gson().toJson(Store.map("userId", id, "status", u.vipStatus, "expireTime", u.vipExpire)));
    }

    static UserBean dbUser() {
        UserBean[] out = new UserBean[1];
        new UserModel().getUserInfoFromDB(new IDataCallBack<UserBean>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(UserBean bean) {
                out[0] = bean;
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });
        return out[0];
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Types into the field (the text replaces what is there). */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The dialog of the dialog fragment `tag` the screen shows (null when none). */
    static Dialog dialog(FragmentActivity a, String tag) {
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getDialog();
    }

    /** A tap; idling lets ButterKnife's debouncing listener take the next tap. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        built.add(c);
        return c.get();
    }

    /** The screen `from` asked for, checked to be `cls`. */
    static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen `from` asked for. */
    <T extends Activity> T next(Activity from, Class<T> cls) {
        return start(cls, started(from, cls));
    }

    void destroyAll() {
        for (ActivityController<?> c : built) c.pause().stop().destroy();
        built.clear();
    }
}
