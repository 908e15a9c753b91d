package com.tordezo.weef.me;

import static com.tordezo.weef.TestUtil.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.tordezo.weef.R;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.me.vip.VipJsInterface;
import com.tordezo.weef.utils.SPManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The VIP page and its bridge; VIP is a purchase, so the stand-in never grants it. */
@RunWith(RobolectricTestRunner.class)
public class VipTest extends MeScreens {

    @Test
    public void shareWithInviteCodeEndsInTheRefusedClaim() {
        VipActivity vip = click(meTab(), R.id.csl_vip, VipActivity.class);
        WebView page = vip.findViewById(R.id.wv_vip);
        assertEquals("https://h5.dubbing.example/vip/index", shadowOf(page).getLastLoadedUrl());
        assertEquals("WeToken=token-10001", CookieManager.getInstance().getCookie("https://h5.dubbing.example/vip/index"));
        String cached = SPManager.getVipInfo();
        VipJsInterface bridge = (VipJsInterface) shadowOf(page).getJavascriptInterface("WeAppVip");
        bridge.shareWithInviteCode("{'inviteCode':'WEEF01','platform':3,'shareUrl':'http://h5.share.example/vip?code=WEEF01','title':'一起配音'}");
        await("shared", () -> "分享成功!".equals(ShadowToast.getTextOfLatestToast()));
        ShareAction.Shared shared = lastShare();
        assertEquals(SHARE_MEDIA.QQ, shared.platform);
        assertEquals("http://h5.share.example/vip?code=WEEF01", shared.url);
        assertEquals("一起配音", shared.title);
        // the claim (user/take/vip with the code) is refused: the cached VIP info and the page stay
        settle();
        assertEquals(cached, SPManager.getVipInfo());
        assertSame(bridge, shadowOf(page).getJavascriptInterface("WeAppVip"));

        // a WeChat share is claimed when the user comes back from WeChat, once
        bridge.shareWithInviteCode("{'inviteCode':'WEEF01','platform':2}");
        settle();
        leaveAndReturn(vip);
        assertFalse(bridge.isWeiXin());
        settle();
        assertEquals(cached, SPManager.getVipInfo());
        assertSame(bridge, shadowOf(page).getJavascriptInterface("WeAppVip"));
    }

    @Test
    public void vipLabelFollowsTheCachedVipInfo() {
        assertEquals("开通会员，海量视频免费配", text(meTab(), R.id.tv_content));
        closeAll();

        // only the test makes the user VIP (a purchase the stand-in has no way to make)
        Store.User me = StubServer.store().user(10001);
        me.vipStatus = 1;
        me.vipExpire = "2099-12-31";
        SPManager.putVipInfo("");
        assertEquals("2099-12-31到期", text(meTab(), R.id.tv_content));
        closeAll();

        me.vipStatus = 0;
        SPManager.putVipInfo("");
        assertEquals("您的会员已过期", text(meTab(), R.id.tv_content));
    }
}
