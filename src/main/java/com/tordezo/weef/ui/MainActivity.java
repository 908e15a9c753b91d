package com.tordezo.weef.ui;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.baselib.event.LoginMessageEvent;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.bean.AppVersionBean;
import com.tordezo.weef.bean.GTPushBean;
import com.tordezo.weef.common.CommonFragmentAdapter;
import com.tordezo.weef.event.AdvertisingMessageEvent;
import com.tordezo.weef.event.GuideMessageEvent;
import com.tordezo.weef.event.UnReadMessageEvent;
import com.tordezo.weef.service.WeefGTIntentService;
import com.tordezo.weef.service.WeefPushService;
import com.tordezo.weef.ui.dialog.AdvertisingDialogFragment;
import com.tordezo.weef.ui.dialog.AppUpdateDialogFragment;
import com.tordezo.weef.ui.dialog.CenterConfirmDialogFragment;
import com.tordezo.weef.ui.dynamic.DynamicFragment;
import com.tordezo.weef.ui.guide.advertising.AdvertisingActivity;
import com.tordezo.weef.ui.home.HomeFragment;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.MeFragment;
import com.tordezo.weef.ui.message.MessageFragment;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.view.NoSlideViewPager;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Four-tab home screen, and also the target of push and link intents.
 */
public class MainActivity extends BaseActivity<IMainView, MainPresenter> implements IMainView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoSlideViewPager viewPager;

    private CommonFragmentAdapter commonFragmentAdapter;

    private List<Fragment> fragmentList;

    /**
     * icons and titles are indexed by tab position, so they must keep the same order as
     * fragmentList in initFragment.
     */
    private int[] icons = new int[]{R.drawable.main_tablayout_home_icon_selector,
            R.drawable.main_tablayout_dynamic_icon_selector,
            R.drawable.main_tablayout_msg_icon_selector,
            R.drawable.main_tablayout_me_icon_selector};

    private int[] titles = new int[]{R.string.main_bottom_home,
            R.string.main_bottom_dynamic,
            R.string.main_bottom_message,
            R.string.main_bottom_me};

    private CenterConfirmDialogFragment loginOutDialog, loginInvalidDialog;

    @Override
    public int setLayout(int layout) {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this);
    }


    @Override
    public void initView() {
        //引导页面弹出
        EventBus.getDefault().post(new GuideMessageEvent());
        //初始化个推
        PushManager.getInstance().initialize(this.getApplicationContext(), WeefPushService.class);
        // This routes push callbacks to WeefGTIntentService.
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), WeefGTIntentService.class);

        viewPager.setScanScroll(false);
        // Handles the launching intent; later intents arrive through onNewIntent.
        pushMsg();
    }

    @Override
    public void initData() {
        presenter.getAppVersion();
        // A logged-out start builds no tabs here and only requests the ticket token.
        if (SPManager.getLogin()) {
            initFragment();
            presenter.getVipInfo();
            presenter.getHomeDialog();
        } else {
            presenter.getTicketToken();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMessageEvent messageEvent) {
        // 40101 (expired token) and 40103 (login on another device) clear the login and show a
        // dialog, 40102 goes straight to login, and 500 only shows a toast and keeps the login.
        if (messageEvent.getFlag() == 40101) {
            presenter.clearLogin();
            //token过期
            showLoginTip();
        } else if (messageEvent.getFlag() == 40102) {
            presenter.clearLogin();
            LoginActivity.startLoginActivity(this, true);
        } else if (messageEvent.getFlag() == 40103) {
            presenter.clearLogin();
            //账号在其他设备登陆
            showLoginOutTip();
        } else if (messageEvent.getFlag() == 500) {
            //服务器错误
            ToastUtil.showLong("服务器500");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadMessageEvent(UnReadMessageEvent unReadMessageEvent) {
        // Flag 1 carries the count itself; flag 2 asks the presenter to fetch it again.
        if (unReadMessageEvent.getFlag() == 1) {
            setUnreadMessage(unReadMessageEvent.getUnReadCount());
        } else if (unReadMessageEvent.getFlag() == 2) {
            presenter.getUnreadMessage();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdvertisingMessageEvent(AdvertisingMessageEvent advertisingMessageEvent) {
        AdvertisingActivity.startAdvertisingActivity(this, false);
    }

    public void showLoginOutTip() {
        // A new dialog is built only when none is showing, so repeated events do not stack
        // dialogs.
        if (loginOutDialog == null || loginOutDialog.getDialog() == null || !loginOutDialog.getDialog().isShowing()) {
            loginOutDialog = CenterConfirmDialogFragment.newInstance(R.drawable.dialog_login_tip,
                    getResources().getString(R.string.dialog_login_tip),
                    "您当前账号已在别的设备登录",
                    getResources().getString(R.string.dialog_login_tip_sure),
                    getResources().getString(R.string.login_tip_exit));
            MainActivity activity = this;
            loginOutDialog.setSureListener(() -> {
                LoginActivity.startLoginActivity(activity, false);
                // Allowing state loss lets the dialog close even after the activity has saved its
                // state.
                loginOutDialog.dismissAllowingStateLoss();
            });
            // Cancel keeps the user in the app while logged out: data is refreshed and the unread
            // badge is cleared.
            loginOutDialog.setCancelListener(() -> {
                EventBus.getDefault().post(new DataRefreshMessageEvent("refresh_data"));
                setUnreadMessage(0);
                loginOutDialog.dismissAllowingStateLoss();
            });
            loginOutDialog.show(getSupportFragmentManager(), "LoginOutDialog");
        }
    }

    public void showLoginTip() {
        if (loginInvalidDialog == null || loginInvalidDialog.getDialog() == null || !loginInvalidDialog.getDialog().isShowing()) {
            loginInvalidDialog = CenterConfirmDialogFragment.newInstance(R.drawable.dialog_login_tip,
                    getResources().getString(R.string.dialog_login_tip),
                    getResources().getString(R.string.dialog_login_tip_content),
                    getResources().getString(R.string.dialog_login_tip_sure),
                    getResources().getString(R.string.login_tip_exit));
            MainActivity activity = this;
            loginInvalidDialog.setSureListener(() -> {
                LoginActivity.startLoginActivity(activity, false);
                loginInvalidDialog.dismissAllowingStateLoss();
            });
            loginInvalidDialog.setCancelListener(() -> {
                EventBus.getDefault().post(new DataRefreshMessageEvent("refresh_data"));
                setUnreadMessage(0);
                loginInvalidDialog.dismissAllowingStateLoss();
            });
            loginInvalidDialog.show(getSupportFragmentManager(), "LoginDialog");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, and onStart runs again after
        // every stop. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A user id of 0 means nobody is logged in, so no alias is bound.
        if (SPManager.getCurrentUserId() != 0) {
            PushManager.getInstance().bindAlias(this, String.valueOf(SPManager.getCurrentUserId()));
        }

        // Showing the home screen clears the launcher badge set by WeefGTIntentService.
        ShortcutBadger.removeCount(MainActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * position is a tab index; -1 leaves the current tab unchanged.
     */
    public static void startMainActivity(Context context, int position) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("page", position);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes pushMsg read this intent rather than the one that first started the
        // activity.
        setIntent(intent);
        pushMsg();
    }

    @Override
    public void initFragment() {
        if (SPManager.getLogin())
            presenter.getUnreadMessage();
        fragmentList = new ArrayList<>();
        // Detaching the old adapter first lets initFragment run again, for example after logging
        // in.
        viewPager.setAdapter(null);
        HomeFragment homeFragment = HomeFragment.newInstance();
        DynamicFragment dynamicFragment = DynamicFragment.newInstance();
        MessageFragment messageFragment = MessageFragment.newInstance();
        MeFragment meFragment = MeFragment.newInstance();
        fragmentList.add(homeFragment);
        fragmentList.add(dynamicFragment);
        fragmentList.add(messageFragment);
        fragmentList.add(meFragment);
        commonFragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(commonFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Custom views are set after setupWithViewPager because that call rebuilds the tabs.
        for (int i = 0; i < commonFragmentAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_item_main);

            View view = tabLayout.getTabAt(i).getCustomView();
            view.findViewById(R.id.iv_icon).setBackground(getResources().getDrawable(icons[i]));
            ((TextView) view.findViewById(R.id.tv_title)).setText(titles[i]);
        }
        // A tab asked for before the tabs existed (pushMsg ran first) is shown now; -1 stays on the first.
        viewPager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    @Override
    public void setUnreadMessage(int count) {
        // Tab 2 is the message tab, and its custom view exists only after initFragment. Counts
        // above 99 show as "99+".
        View view = tabLayout.getTabAt(2).getCustomView();
        if (count == 0) {
            view.findViewById(R.id.tv_unread).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.tv_unread).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_unread)).setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    @Override
    public void showUpdateDialog(AppVersionBean appVersionBean) {
        AppUpdateDialogFragment.newInstance(appVersionBean.getVersion(),
                appVersionBean.getContent(), appVersionBean.getIsForce())
                .show(getSupportFragmentManager(), "AppVersionDialog");
    }

    @Override
    public void showHomeDialog(String businessUrl, GTPushBean.PayloadBean payloadBean) {
        AdvertisingDialogFragment advertisingDialogFragment = AdvertisingDialogFragment.newInstance(businessUrl, payloadBean);
        advertisingDialogFragment.setMainPresenter(presenter);
        advertisingDialogFragment.show(getSupportFragmentManager(), "AdvertisingDialog");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    public void pushMsg() {
        // Only one source is handled per intent, in this order: push payload, then page extra,
        // then link data.
        if (getIntent().hasExtra("PayloadBean")) {
            GTPushBean.PayloadBean payloadBean = getIntent().getParcelableExtra("PayloadBean");
            presenter.handlePushMsg(payloadBean);
            ShortcutBadger.removeCount(MainActivity.this);
        } else if (getIntent().hasExtra("page")) {
            int position = getIntent().getIntExtra("page", 0);
            if (position != -1) {
                viewPager.setCurrentItem(position);
            }
        } else if (getIntent().getData() != null) {
            // The link's "value" query parameter is passed on as is, and is null when absent.
            String link = getIntent().getData().getQueryParameter("value");
            presenter.handleH5Link(link);
            // Clearing the data stops the same link from being handled again on a later pushMsg
            // call.
            getIntent().setData(null);
        }
    }
}
