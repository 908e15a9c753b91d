package com.tordezo.weef.me;

import static com.tordezo.weef.TestUtil.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseJsInterface;
import com.tordezo.weef.bean.ShippingAddressBean;
import com.tordezo.weef.event.H5MessageEvent;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.filter.FilterListActivity;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.ui.home.order.OrderJsInterface;
import com.tordezo.weef.ui.home.order.OrderListActivity;
import com.tordezo.weef.ui.home.orderdetail.OrderDetailActivity;
import com.tordezo.weef.ui.home.rank.RankActivity;
import com.tordezo.weef.ui.home.shop.*;
import com.tordezo.weef.ui.home.sign.*;
import com.tordezo.weef.ui.home.task.TaskActivity;
import com.tordezo.weef.ui.home.task.TaskJsInterface;
import com.tordezo.weef.ui.me.about.AboutJsInterface;
import com.tordezo.weef.ui.me.about.AboutUsActivity;
import com.tordezo.weef.ui.me.detail.PersonalDetailActivity;
import com.tordezo.weef.ui.me.detail.address.ShippingAddressActivity;
import com.tordezo.weef.ui.me.help.HelpFeedBackActivity;
import com.tordezo.weef.ui.me.invite.InviteActivity;
import com.tordezo.weef.ui.me.invite.InviteJsInterface;
import com.tordezo.weef.ui.me.wallet.WalletActivity;
import com.tordezo.weef.ui.morefriends.MoreFriendsActivity;
import com.tordezo.weef.ui.video.VideoActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.shadows.ShadowToast;


/** The H5 pages of the Me tab and the shop: what each page's bridge does, and their native parts. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends MeScreens {

    private static Store.User me() {
        return StubServer.store().user(10001);
    }

    private static WebView page(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The WebView reports the page loaded (it runs no page here). */
    private static void pageFinished(WebView wv) {
        shadowOf(wv).getWebViewClient().onPageFinished(wv, shadowOf(wv).getLastLoadedUrl());
    }

    @SuppressWarnings("unchecked")
    private static <T> T bridge(Activity a, int id, String name) {
        return (T) shadowOf(page(a, id)).getJavascriptInterface(name);
    }

    private static String url(Activity a, int id) {
        return shadowOf(page(a, id)).getLastLoadedUrl();
    }

    /** The page calls `call` on its bridge; the screen it opens. */
    private static Intent go(Runnable call, Activity from, Class<?> cls) {
        call.run();
        return nextIntent(from, cls);
    }

    @Test
    public void pureH5PageSharesWhatThePageSetAndReloadsAfterLogin() {
        HelpFeedBackActivity help = click(meTab(), R.id.csl_help, HelpFeedBackActivity.class);
        assertEquals("https://h5.app.example/report/help", url(help, R.id.wv_help));
        PureH5Activity feedback = click(help, R.id.btn_feedback, PureH5Activity.class);
        WebView wv = page(feedback, R.id.wv_content);
        assertEquals("https://h5.app.example/report/feedback", shadowOf(wv).getLastLoadedUrl());
        BaseJsInterface base = bridge(feedback, R.id.wv_content, "WeAppBase");
        base.setShareInfo("{'shareUrl':'http://h5.app.example/s/1','title':'意见反馈'}");
        pageFinished(wv);
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.ibn_toolbarRight).getVisibility());
        feedback.findViewById(R.id.ibn_toolbarRight).performClick();
        dialog(feedback, "ShareDialog").getView().findViewById(R.id.btn_weixin).performClick();
        ShareAction.Shared shared = lastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        assertEquals("http://h5.app.example/s/1", shared.url);
        assertEquals("意见反馈", shared.title);
        // a login elsewhere (H5MessageEvent 1) reloads the page when it shows again
        EventBus.getDefault().post(new H5MessageEvent(1));
        leaveAndReturn(feedback);
        assertNotSame(base, shadowOf(page(feedback, R.id.wv_content)).getJavascriptInterface("WeAppBase"));
    }

    @Test
    public void signInReminderSwitchSetsTheDailyTime() {
        WalletActivity wallet = click(meTab(), R.id.btn_wallet, WalletActivity.class);
        SignInActivity sign = click(wallet, R.id.btn_sign, SignInActivity.class);
        assertEquals("https://h5.app.example/checkIn/index", url(sign, R.id.wv_sign));
        SignJSInterface checkIn = bridge(sign, R.id.wv_sign, "WeAppCheckIn");
        checkIn.setNotificationStatus("{'status':0}");
        shadowOf(Looper.getMainLooper()).idle();
        ToggleButton reminder = sign.findViewById(R.id.tgb_sign);
        reminder.performClick();
        dialog(sign, "TimeSelectDialog").getView().findViewById(R.id.tv_sure).performClick();
        await("reminder on", () -> "19:30".equals(me().checkinNotify));
        reminder.performClick();
        await("reminder off", () -> me().checkinNotify == null);
        // the page asks for the time itself; cancelling leaves the switch off
        checkIn.openNotification();
        dialog(sign, "TimeSelectDialog").getView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(reminder.isChecked());
    }

    @Test
    public void signInPageBridgeAndButtonsLeadOn() {
        WalletActivity wallet = click(meTab(), R.id.btn_wallet, WalletActivity.class);
        SignInActivity sign = click(wallet, R.id.btn_sign, SignInActivity.class);
        SignJSInterface checkIn = bridge(sign, R.id.wv_sign, "WeAppCheckIn");
        checkIn.gotoExchangeList("{'url':'http://h5.shop.example/exchange/list'}");
        ExchangeListActivity exchange = next(sign, ExchangeListActivity.class);
        assertEquals("http://h5.shop.example/exchange/list", url(exchange, R.id.wv_exchange));
        assertTrue(shadowOf(page(exchange, R.id.wv_exchange)).getJavascriptInterface("WeAppMarket") instanceof ShopJsInterface);
        checkIn.gotoTodayUpdate();
        Intent today = nextIntent(sign, FilterListActivity.class);
        assertEquals("今日更新", today.getStringExtra("title"));
        assertEquals(1, today.getIntExtra("flag", 0));
        go(checkIn::gotoMyWallet, sign, WalletActivity.class);
        go(checkIn::gotoTask, sign, TaskActivity.class);
        go(checkIn::gotoUserEdit, sign, PersonalDetailActivity.class);
        go(checkIn::gotoCheckIn, sign, SignInActivity.class);
        go(checkIn::gotoMoreFriend, sign, MoreFriendsActivity.class);
        assertEquals(0, go(checkIn::goHome, sign, MainActivity.class).getIntExtra("page", -1));
        assertEquals(1, go(checkIn::gotoDynamic, sign, MainActivity.class).getIntExtra("page", -1));
        sign.findViewById(R.id.btn_rank).performClick();
        nextIntent(sign, RankActivity.class);
        sign.findViewById(R.id.btn_shop).performClick();
        nextIntent(sign, ShopActivity.class);
    }

    @Test
    public void taskPageBridgeLeadsOnAndUpdatesOnReturn() {
        TaskActivity task = click(meTab(), R.id.btn_task, TaskActivity.class);
        assertEquals("https://h5.app.example/tasks", url(task, R.id.wv_task));
        TaskJsInterface bridge = bridge(task, R.id.wv_task, "WeAppTask");
        bridge.gotoVideo("{'id':3}");
        assertEquals(3L, nextIntent(task, VideoActivity.class).getLongExtra("VideoId", 0));
        bridge.gotoAlbum("{'id':2}");
        assertEquals(2L, nextIntent(task, AlbumDetailActivity.class).getLongExtra("topicId", 0));
        go(bridge::gotoUserEdit, task, PersonalDetailActivity.class);
        go(bridge::gotoCheckIn, task, SignInActivity.class);
        go(bridge::gotoMoreFriend, task, MoreFriendsActivity.class);
        assertEquals(0, go(bridge::goHome, task, MainActivity.class).getIntExtra("page", -1));
        assertEquals(1, go(bridge::gotoDynamic, task, MainActivity.class).getIntExtra("page", -1));
        leaveAndReturn(task);
        assertEquals("javascript:updateTask()", url(task, R.id.wv_task));
    }

    @Test
    public void shopBridgeOpensGoodsConfirmAddressAndCoinDetail() {
        ShopActivity shop = click(meTab(), R.id.btn_myCoin, ShopActivity.class);
        assertEquals("http://h5.shop.example/mall/index", url(shop, R.id.wv_shop));
        ShopJsInterface market = bridge(shop, R.id.wv_shop, "WeAppMarket");
        market.setCoinDetailUrl("{'url':'http://h5.shop.example/coin/detail','style':1}");
        shop.findViewById(R.id.tv_toolbarRight).performClick();
        Intent coins = nextIntent(shop, PureH5Activity.class);
        assertEquals("http://h5.shop.example/coin/detail", coins.getStringExtra("url"));
        assertEquals(1, coins.getIntExtra("style", 0));

        market.gotoGoodsDetail("{'url':'http://h5.shop.example/goods/7','type':1}");
        GoodsDetailActivity goods = next(shop, GoodsDetailActivity.class);
        assertEquals("http://h5.shop.example/goods/7", url(goods, R.id.wv_goodsDetail));
        WebPagesTest.<ShopJsInterface>bridge(goods, R.id.wv_goodsDetail, "WeAppMarket").setShareInfo(
                "{'shareUrl':'http://h5.shop.example/goods/7','title':'配音耳机'}");
        goods.findViewById(R.id.ibn_toolbarRight).performClick();
        dialog(goods, "share").getView().findViewById(R.id.btn_qq).performClick();
        assertEquals("配音耳机", lastShare().title);

        market.gotoOrderConfirm("{'url':'http://h5.shop.example/order/confirm?goods=7'}");
        OrderConfirmActivity confirm = next(shop, OrderConfirmActivity.class);
        WebView confirmPage = page(confirm, R.id.wv_order);
        assertEquals("http://h5.shop.example/order/confirm?goods=7", shadowOf(confirmPage).getLastLoadedUrl());
        WebPagesTest.<ShopJsInterface>bridge(confirm, R.id.wv_order, "WeAppMarket").gotoReceivingAddress(
                "{'address':\"{'id':3,'receiver':'小雨','mobile':'13800000001'}\"}");
        ShippingAddressBean address = nextIntent(confirm, ShippingAddressActivity.class).getParcelableExtra("bean");
        assertEquals("小雨", address.getReceiver());
        leaveAndReturn(confirm);
        assertEquals("javascript:updateConfirm()", shadowOf(confirmPage).getLastLoadedUrl());

        market.gotoOrderDetail("{'url':'http://h5.shop.example/order/detail?id=5'}");
        OrderDetailActivity detail = next(shop, OrderDetailActivity.class);
        assertEquals("http://h5.shop.example/order/detail?id=5", url(detail, R.id.wv_orderDetail));
        go(market::gotoTask, shop, TaskActivity.class);
        shop.findViewById(R.id.btn_earnCoin).performClick();
        nextIntent(shop, TaskActivity.class);
        // a data refresh (login, publish) reloads the mall when it shows again
        EventBus.getDefault().post(new DataRefreshMessageEvent("refresh_data"));
        leaveAndReturn(shop);
        assertNotSame(market, shadowOf(page(shop, R.id.wv_shop)).getJavascriptInterface("WeAppMarket"));
    }

    @Test
    public void orderListBridgeOpensOrderAndGoodsAndGoesBackToTheMall() {
        ShopActivity shop = click(meTab(), R.id.btn_myCoin, ShopActivity.class);
        OrderListActivity orders = click(shop, R.id.btn_order, OrderListActivity.class);
        assertEquals("https://h5.shop.example/order/list", url(orders, R.id.wv_orderList));
        OrderJsInterface bridge = bridge(orders, R.id.wv_orderList, "WeAppOrder");
        bridge.gotoOrderDetail("{'url':'http://h5.shop.example/order/detail?id=5'}");
        assertEquals("http://h5.shop.example/order/detail?id=5", nextIntent(orders, OrderDetailActivity.class).getStringExtra("url"));
        bridge.gotoGoodsDetail("{'url':'http://h5.shop.example/goods/7','type':2}");
        assertEquals(2, nextIntent(orders, GoodsDetailActivity.class).getIntExtra("type", 0));
        bridge.gotoMarket();
        assertTrue(orders.isFinishing());
    }

    @Test
    public void invitePageUploadsTheAddressBook() {
        ContentProviderController.of(new ContactsProvider()).create(ContactsContract.AUTHORITY);
        InviteActivity invite = click(meTab(), R.id.btn_invite, InviteActivity.class);
        WebView wv = page(invite, R.id.wv_invite);
        assertEquals("https://h5.app.example/invite/index", shadowOf(wv).getLastLoadedUrl());
        InviteJsInterface bridge = bridge(invite, R.id.wv_invite, "WeAppInvite");
        int before = StubServer.store().contacts.size();
        // no permission yet: the system asks; the page asks again once it is granted
        bridge.uploadContacts();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(invite).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        bridge.uploadContacts();
        await("page told", () -> "javascript:updateInvitation()".equals(shadowOf(wv).getLastLoadedUrl()));
        assertEquals(before + 2, StubServer.store().contacts.size());
        bridge.shareToPlatform("{'platform':5,'shareUrl':'http://h5.app.example/invite/s','title':'来配音'}");
        await("shared", () -> "分享成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SHARE_MEDIA.SINA, lastShare().platform);
    }

    @Test
    public void aboutPageGetsTheVersionChecksForUpdatesAndRates() {
        AboutUsActivity about = click(meTab(), R.id.csl_about, AboutUsActivity.class);
        WebView wv = page(about, R.id.wv_about);
        assertEquals("https://h5.app.example/about/index", shadowOf(wv).getLastLoadedUrl());
        pageFinished(wv);
        assertEquals("javascript:getVersion('1.2.1')", shadowOf(wv).getLastLoadedUrl());
        AboutJsInterface bridge = bridge(about, R.id.wv_about, "WeAppAbout");
        bridge.updateApp();
        await("latest", () -> "已更新到最新版本".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.store().appVersion.version = "1.3.0";
        bridge.updateApp();
        assertEquals("发现新版本 V1.3.0", text(dialog(about, "AppVersionDialog").getView(), R.id.tv_version));
        bridge.commentApp();
        Intent rate = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("details?id=com.tordezo.weef"));
    }

    @Test
    public void serviceQrCodeShowsAndSavesToTheGallery() {
        HelpFeedBackActivity help = click(meTab(), R.id.csl_help, HelpFeedBackActivity.class);
        help.findViewById(R.id.btn_service).performClick();
        Fragment qr = dialog(help, "dialog");
        ImageView code = qr.getView().findViewById(R.id.iv_weixin);
        await("QR image", () -> code.getDrawable() instanceof BitmapDrawable);
        // the help page's dialog has no save; the order list's saves the code (storage permission first) and opens WeChat
        qr.getView().findViewById(R.id.btn_weixin).performClick();
        assertNull(shadowOf(help).getNextStartedActivity());
        closeAll();

        ShopActivity shop = click(meTab(), R.id.btn_myCoin, ShopActivity.class);
        OrderListActivity orders = click(shop, R.id.btn_order, OrderListActivity.class);
        orders.findViewById(R.id.ibn_toolbarRight).performClick();
        Fragment service = dialog(orders, "dialog");
        ImageView shown = service.getView().findViewById(R.id.iv_weixin);
        await("QR image", () -> shown.getDrawable() instanceof BitmapDrawable);
        service.getView().findViewById(R.id.btn_weixin).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(orders).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        orders.onRequestPermissionsResult(shadowOf(orders).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(shadowOf(orders.getContentResolver()).getInsertStatements().stream()
                .anyMatch(i -> i.getUri().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())));
        Intent wechat = shadowOf(orders).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.LauncherUI", wechat.getComponent().getClassName());
    }

    /** The phone's address book: two people. */
    public static class ContactsProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"妈妈", "138 0000 1234"});
            c.addRow(new Object[]{"王老师", "139-0000-5678"});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
