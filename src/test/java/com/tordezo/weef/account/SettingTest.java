package com.tordezo.weef.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ToggleButton;

import com.igexin.sdk.PushManager;
import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.constant.Constant;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.set.SettingActivity;
import com.tordezo.weef.ui.me.set.notify.NotifyActivity;
import com.tordezo.weef.utils.SPManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/** Settings (J157-J161) and the session loss that the stand-in answers (J11). */
public class SettingTest extends Accounts {

    @Test
    public void wifiSwitchAndCacheSizeAndClearing() throws Exception {
        File dub = new File(Constant.DUB_FILE_PATH, "1/a.aac"), cache = new File(Constant.CACHE_FILE_PATH, "v.mp4");
        dub.getParentFile().mkdirs();
        cache.getParentFile().mkdirs();
        Files.write(dub.toPath(), new byte[1024]);
        Files.write(cache.toPath(), new byte[2048]);
        SettingActivity set = start(SettingActivity.class, new Intent());
        assertEquals("3.00KB", text(set, R.id.tv_cacheSize));
        assertEquals(android.view.View.GONE, set.findViewById(R.id.tv_exit).getVisibility());

        ((ToggleButton) set.findViewById(R.id.tgb_sign)).setChecked(true);
        assertTrue(SPManager.getNoWIFIPlay());
        set = start(SettingActivity.class, new Intent()); // reopened, the switch shows what was left
        assertTrue(((ToggleButton) set.findViewById(R.id.tgb_sign)).isChecked());
        ((ToggleButton) set.findViewById(R.id.tgb_sign)).setChecked(false);
        assertFalse(SPManager.getNoWIFIPlay());
        set = start(SettingActivity.class, new Intent());
        assertFalse(((ToggleButton) set.findViewById(R.id.tgb_sign)).isChecked());

        click(set.findViewById(R.id.csl_cache));
        Dialog ask = dialog(set, "CacheDialog");
        click(ask.findViewById(R.id.tv_sure));
        assertFalse(dub.exists());
        assertFalse(cache.exists());
        assertEquals("", text(set, R.id.tv_cacheSize));

        // notifications need a login
        click(set.findViewById(R.id.csl_notify));
        assertTrue(started(set, LoginActivity.class).getBooleanExtra("isBackForward", false));
    }

    @Test
    public void pushSwitchesAreReadAndSetOnTheServerAndChatInSp() {
        logIn(10001);
        Store.User me = StubServer.store().user(10001);
        me.visitorStatus = 0;
        SettingActivity set = start(SettingActivity.class, new Intent());
        click(set.findViewById(R.id.csl_notify));
        NotifyActivity n = next(set, NotifyActivity.class);
        ToggleButton likes = n.findViewById(R.id.tgb_favour), visitors = n.findViewById(R.id.tgb_visitor);
        TestUtil.await("switches", likes::isChecked);
        assertFalse(visitors.isChecked());
        assertTrue(((ToggleButton) n.findViewById(R.id.tgb_newFans)).isChecked());

        click(likes);
        click(visitors);
        click(n.findViewById(R.id.tgb_comment));
        TestUtil.await("saved", () -> me.likeStatus == 0 && me.visitorStatus == 1 && me.commentStatus == 0);
        assertEquals(1, me.newFollowerStatus);

        ToggleButton chat = n.findViewById(R.id.tgb_personal);
        boolean before = SPManager.getChatStatus();
        click(chat);
        assertEquals(!before, SPManager.getChatStatus());
    }

    private MainActivity mainWith(Runnable fault) {
        StubServer.reset();
        logIn(10001);
        fault.run();
        return start(MainActivity.class, new Intent());
    }

    private static void assertCleared() {
        assertFalse(SPManager.getLogin());
        assertEquals("", SPManager.getToken());
        assertEquals("", SPManager.getVipInfo());
    }

    @Test
    public void expiredBannedAndReplacedTokensEndTheSession() {
        MainActivity main = mainWith(() -> StubServer.store().expiredTokens.add("token-10001"));
        TestUtil.await("expired dialog", () -> dialog(main, "LoginDialog") != null);
        assertCleared();
        Dialog dialog = dialog(main, "LoginDialog");
        assertEquals(main.getString(R.string.dialog_login_tip_content), text(dialog, R.id.tv_content));
        click(dialog.findViewById(R.id.tv_sure));
        assertFalse(started(main, LoginActivity.class).getBooleanExtra("isBackForward", true));
        destroyAll();

        MainActivity banned = mainWith(() -> StubServer.store().user(10001).banned = true);
        TestUtil.await("login screen", () -> shadowOf(banned).peekNextStartedActivity() != null);
        assertCleared();
        assertTrue(started(banned, LoginActivity.class).getBooleanExtra("isBackForward", false));
        destroyAll();

        MainActivity replaced = mainWith(() -> StubServer.store().replacedTokens.add("token-10001"));
        TestUtil.await("replaced dialog", () -> dialog(replaced, "LoginOutDialog") != null);
        assertCleared();
        assertEquals("您当前账号已在别的设备登录", text(dialog(replaced, "LoginOutDialog"), R.id.tv_content));
    }

    @Test
    public void logoutClearsTheSessionOnlyWhenTheServerAcceptsIt() {
        // the request runs on the tapping thread, so "nothing happened" can be checked at once
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        logIn(10001);
        SPManager.putSearchHistory(Arrays.asList("cat"));
        SPManager.putUploadContactsTime(5L);
        PushManager.getInstance().bindAlias(null, "10001");
        RongIM.getInstance().setCurrentUserInfo(new UserInfo("10001", "小雨", null));
        SettingActivity set = start(SettingActivity.class, new Intent());

        // a token the server no longer knows: logout fails and the user stays in
        StubServer.store().tokens.remove("token-10001");
        exit(set);
        assertTrue(SPManager.getLogin());
        assertEquals("token-10001", SPManager.getToken());
        assertNull(shadowOf(set).getNextStartedActivity());

        StubServer.store().tokens.put("token-10001", 10001L);
        exit(set);
        assertFalse(StubServer.store().tokens.containsKey("token-10001"));
        assertFalse(SPManager.getLogin());
        assertEquals("", SPManager.getToken());
        assertEquals(0, SPManager.getCurrentUserId());
        assertNull(SPManager.getSearchHistory());
        assertEquals(0, SPManager.getUploadContactsTime());
        assertTrue(SPManager.getVipInfo() == null || SPManager.getVipInfo().isEmpty());
        assertNull(RongIM.getInstance().getCurrentUserInfo());
        assertNull(PushManager.getInstance().getAlias());
        assertFalse(started(set, LoginActivity.class).getBooleanExtra("isBackForward", true));
    }

    private static void exit(SettingActivity set) {
        click(set.findViewById(R.id.tv_exit));
        click(dialog(set, "ExitDialog").findViewById(R.id.tv_sure));
    }
}
