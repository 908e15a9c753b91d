/*
 * Runs the mall home screen. It loads a fixed URL into a WebView and exposes ShopJsInterface to it
 * as "WeAppMarket". The toolbar's right text opens the coin-detail page through that bridge. Two
 * bottom buttons go to the order list and to tasks through ShopPresenter. All three actions
 * require login and otherwise open LoginActivity. While alive, the activity sits in
 * BaseApp.h5List. It listens on EventBus for a "refresh_data" flag and rebuilds the WebView on the
 * next onResume.
 */
package com.tordezo.weef.ui.home.shop;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.utils.WebViewUtil;
import com.tordezo.weef.view.DrawableCenterButton;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopActivity extends BaseActivity<IShopView,ShopPresenter> implements IShopView {

    @BindView(R.id.wv_shop)
    WebView wvShop;
    @BindView(R.id.btn_order)
    DrawableCenterButton btnOrder;
    @BindView(R.id.btn_earnCoin)
    DrawableCenterButton btnEarnCoin;

    /**
     * The start page. initWebView reloads this same URL on every refresh.
     */
    String url = "http://h5.shop.example/mall/index";
    /**
     * Set by the EventBus handler and consumed in onResume, so several events before a resume
     * cause only one reload.
     */
    boolean refreshData = false;
    @BindView(R.id.ibn_toolbarLeft)
    ImageButton ibnToolbarLeft;
    /**
     * Held so the toolbar click uses the bridge object whose coin-detail URL the page set.
     */
    ShopJsInterface shopJsInterface;

    @Override
    public int setLayout(int id) {
        return R.layout.activity_shop;
    }

    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(this);
    }

    @Override
    public void initView() {
        // Added here and removed in onDestroy, so the list holds this activity only while it
        // exists.
        BaseApp.h5List.add(this);
        initToolbar("", 0,getResources().getString(R.string.home_shop_detail));
        toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tv_toolbarRight.setTextColor(getResources().getColor(R.color.text_black));
        tv_toolbarRight.setOnClickListener(o -> {
            MobclickAgent.onEvent(this,"click_goldDetail_goldMall");
            if(SPManager.getLogin()){
                // This does nothing until the page has called setCoinDetailUrl with a non-empty
                // url on the current bridge object.
                shopJsInterface.gotoCoinDetail();
            }else {
                LoginActivity.startLoginActivity(this,true);
            }
        });
        initWebView();
    }

    /**
     * Also called on refresh. Each call creates a new ShopJsInterface and registers it under the
     * same name, which replaces the previous one. The new object starts with an empty coin-detail
     * URL until the page sets it again.
     */
    public void initWebView(){
        // WebViewUtil.setCookie runs before loadUrl, so whatever it sets is already in place for
        // that request.
        WebViewUtil.setCookie(url);
        wvShop.loadUrl(url);
        WebViewUtil.setDefaultSetting(wvShop);
        shopJsInterface = new ShopJsInterface(this);
        wvShop.addJavascriptInterface(shopJsInterface,"WeAppMarket");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible. EventBus throws if the same
        // subscriber registers twice, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * MAIN delivery runs the handler on the UI thread, so the field is written on the same thread
     * that reads it in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefreshMessageEvent(DataRefreshMessageEvent event){
        Log.i("event bus concern", "onMessageEvent: ");
        // Other flags are ignored. The reload waits for onResume instead of running while the
        // screen may be hidden.
        if("refresh_data".equals(event.getFlag())){
            refreshData = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the reload, the flag is reset so later resumes without a new event keep the
        // current page.
        if(refreshData){
            initWebView();
            refreshData = false;
        }
    }

    public static void startShopActivity(Context context) {
        context.startActivity(new Intent(context,ShopActivity.class));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.btn_order, R.id.btn_earnCoin})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_order:
                // The first event is sent with a "source" parameter in a map. The second is a
                // plain event name.
                Map<String,String> map = new ArrayMap<>();
                map.put("source","我的订单页");
                MobclickAgent.onEvent(this, "click_contactCustomer",map);
                MobclickAgent.onEvent(this,"click_myOrder_goldMallPage");
                // When not logged in, LoginActivity opens and the order list is not shown.
                if(SPManager.getLogin()){
                    presenter.gotoOrder();
                }else {
                    LoginActivity.startLoginActivity(this,true);
                }
                break;
            case R.id.btn_earnCoin:
                if(SPManager.getLogin()){
                    presenter.gotoTask();
                }else {
                    LoginActivity.startLoginActivity(this,true);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering happens only here, not in onStop. Events that arrive while another screen
        // is on top still set refreshData, and the reload happens when the user comes back.
        EventBus.getDefault().unregister(this);
        BaseApp.h5List.remove(this);
    }
}
