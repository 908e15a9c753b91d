package com.tordezo.weef.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.event.UnReadMessageEvent;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.dialog.ThirdLoginFragment;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.login.forgetPwd.ForgetPwdActivity;
import com.tordezo.weef.utils.SPManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Login (J62-J69) and forgot password (J66) through LoginActivity and the stand-in. */
public class LoginTest extends Accounts {
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onRefresh(DataRefreshMessageEvent e) {
        events.add(e.getFlag());
    }

    @Subscribe
    public void onUnread(UnReadMessageEvent e) {
        events.add("unread" + e.getFlag() + ":" + e.getUnReadCount());
    }

    private LoginActivity login() {
        return start(LoginActivity.class, new Intent().putExtra("isBackForward", false));
    }

    private static <T extends View> T v(Activity a, int id) {
        return a.findViewById(id);
    }

    private static String smsCode(String phone) {
        return StubServer.store().smsCodes.get(phone);
    }

    @Test
    public void phoneIsFormattedAndButtonsFollowTheFields() {
        LoginActivity a = login();
        EditText phone = v(a, R.id.et_username);
        TextView getCode = v(a, R.id.tv_getVerify);
        Button loginBtn = v(a, R.id.btn_login);
        assertFalse(getCode.isEnabled());
        assertFalse(loginBtn.isEnabled());
        // a space typed after the digits is dropped, without a crash
        for (char ch : "1381 ".toCharArray()) phone.append(String.valueOf(ch));
        assertEquals("138 1", phone.getText().toString());
        phone.setText("");
        for (char ch : "13800000001".toCharArray()) phone.append(String.valueOf(ch));
        assertEquals("138 0000 0001", phone.getText().toString());
        assertTrue(getCode.isEnabled());
        assertFalse(loginBtn.isEnabled());
        type(a, R.id.et_msg, "1234");
        assertTrue(loginBtn.isEnabled());

        // password mode: the button waits for the password field
        click(v(a, R.id.tv_loginAccount));
        assertEquals(a.getString(R.string.login_quick), text(a, R.id.tv_loginAccount));
        assertEquals(View.VISIBLE, v(a, R.id.tv_forgetPwd).getVisibility());
        assertFalse(loginBtn.isEnabled());
        type(a, R.id.et_pwd, "123456");
        assertTrue(loginBtn.isEnabled());
        phone.setText("");
        assertFalse(loginBtn.isEnabled());
        assertFalse(getCode.isEnabled());
    }

    @Test
    public void smsCodeStartsTheCountdownOnlyFor11DigitsAndTooOftenIsToasted() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // requests run on the tapping thread, so one that should not be sent would show at once
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        LoginActivity a = login();
        EditText phone = v(a, R.id.et_username);
        TextView getCode = v(a, R.id.tv_getVerify);

        phone.setText("1380000000");
        click(getCode);
        assertNull(smsCode("1380000000"));

        phone.setText("13800000001");
        click(getCode);
        TestUtil.await("countdown", () -> !getCode.isEnabled());
        assertNotNull(smsCode("13800000001"));
        clock.triggerActions();
        TestUtil.await("first tick", () -> "60s后获取".equals(getCode.getText().toString()));
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        TestUtil.await("countdown end", getCode::isEnabled);
        assertEquals(a.getString(R.string.login_get_code), getCode.getText().toString());

        // a second code within 60 s: the stand-in answers 10013
        ShadowToast.reset();
        click(getCode);
        TestUtil.await("10013 toast", () -> "请求验证码过于频繁，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void smsLoginStoresTheSessionAndOpensMain() {
        SPManager.putLoadDataFlag(1);
        LoginActivity a = login();
        type(a, R.id.et_username, "13800000001");
        click(v(a, R.id.tv_getVerify));
        TestUtil.await("code", () -> smsCode("13800000001") != null);
        EditText code = v(a, R.id.et_msg);

        // a wrong code: the stand-in answers 10008, the user stays out
        code.setText("000000".equals(smsCode("13800000001")) ? "111111" : "000000");
        click(v(a, R.id.btn_login));
        TestUtil.await("wrong code toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("status:10008message:" + a.getString(R.string.error_verify_code), ShadowToast.getTextOfLatestToast());
        assertFalse(SPManager.getLogin());

        code.setText(smsCode("13800000001"));
        click(v(a, R.id.btn_login));
        TestUtil.await("finished", a::isFinishing);
        assertTrue(SPManager.getLogin());
        assertEquals(10001L, (long) StubServer.store().tokens.get(SPManager.getToken()));
        assertEquals("rc-10001", SPManager.getRongToken());
        assertEquals(2, SPManager.getLoadDataFlag());
        assertEquals(10001L, SPManager.getCurrentUserId());
        assertEquals("10001", RongIM.getInstance().getCurrentUserInfo().getUserId());
        assertEquals("http://avatars.example/files/img/avatar-10001.png", RongIM.getInstance().getCurrentUserInfo().getPortraitUri().toString());
        TestUtil.await("IM connect", () -> "rc-10001".equals(RongIMClient.getInstance().getCurrentUserId()));
        assertEquals("10001", PushManager.getInstance().getAlias());
        assertEquals("小雨", dbUser().getNickname());
        TestUtil.await("vip info", () -> SPManager.getVipInfo() != null && SPManager.getVipInfo().contains("-1"));
        assertEquals(-1, started(a, MainActivity.class).getIntExtra("page", 0));
    }

    @Test
    public void passwordLoginLeavesTheUserLoggedIn() {
        LoginActivity a = start(LoginActivity.class, new Intent().putExtra("isBackForward", true));
        click(v(a, R.id.tv_loginAccount));
        type(a, R.id.et_username, "13800000002");
        type(a, R.id.et_pwd, "654321");
        click(v(a, R.id.btn_login));
        TestUtil.await("wrong password toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("10010,手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SPManager.getLogin());

        type(a, R.id.et_pwd, "123456");
        click(v(a, R.id.btn_login));
        TestUtil.await("finished", a::isFinishing);
        assertTrue(SPManager.getLogin());
        assertEquals(10002L, (long) StubServer.store().tokens.get(SPManager.getToken()));
        assertEquals(10002L, SPManager.getCurrentUserId());
        assertEquals("阿杰", RongIM.getInstance().getCurrentUserInfo().getName());
        // opened to come back: the screen only closes
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSetsANewPassword() {
        LoginActivity login = login();
        click(v(login, R.id.tv_loginAccount));
        click(v(login, R.id.tv_forgetPwd));
        ForgetPwdActivity a = next(login, ForgetPwdActivity.class);
        type(a, R.id.et_phone, "13800000003");
        click(v(a, R.id.btn_code));
        TestUtil.await("code", () -> smsCode("13800000003") != null);
        type(a, R.id.et_code, smsCode("13800000003"));
        type(a, R.id.et_pwd, "abc999");
        click(v(a, R.id.btn_submit));
        TestUtil.await("finished", a::isFinishing);
        assertEquals("abc999", StubServer.store().user(10003).password);
    }

    @Test
    public void thirdLoginAgreementAndLeaving() {
        EventBus.getDefault().register(this);
        LoginActivity a = login();
        click(v(a, R.id.tv_loginOther));
        ThirdLoginFragment sheet = (ThirdLoginFragment) a.getSupportFragmentManager().findFragmentByTag("ThirdLoginFragment");
        click(sheet.getView().findViewById(R.id.tv_weiXin));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("ThirdLoginFragment"));

        TextView protocol = v(a, R.id.tv_loginProtocol);
        ClickableSpan[] link = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        link[0].onClick(protocol);
        assertEquals("http://h5.app.example/about/server", started(a, PureH5Activity.class).getStringExtra("url"));

        click(v(a, R.id.ibn_toolbarLeft));
        assertTrue(a.isFinishing());
        destroyAll();
        assertEquals(List.of("refresh_data", "unread1:0"), events);
    }
}
