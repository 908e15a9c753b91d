/*
 * Shows an order-confirmation page from a "url" extra in a WebView, with ShopJsInterface bridged
 * as "WeAppMarket". The first onResume after creation is skipped. Every later resume, such as
 * returning from another screen, runs the page's updateConfirm() JavaScript function so the page
 * can refresh its contents.
 */
package com.tordezo.weef.ui.home.shop;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.utils.WebViewUtil;

public class OrderConfirmActivity extends BaseActivity{

    @BindView(R.id.wv_order)
    WebView wvOrder;
    /**
     * True until the first onResume, which marks the initial display rather than a return from
     * another screen.
     */
    private boolean isFirst = true;

    @Override
    public int setLayout(int id) {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        initToolbar("确认订单", 0,"");

        wvOrder.loadUrl(url);
        WebViewUtil.setDefaultSetting(wvOrder);
        // Not stored in a field. The WebView's bridge registration is the only reference kept to
        // it.
        ShopJsInterface sji = new ShopJsInterface(this);
        sji.setWebView(wvOrder);
        wvOrder.addJavascriptInterface(sji,"WeAppMarket");
        wvOrder.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after creation, when the page has only just been requested,
        // so no refresh call is sent then.
        if(isFirst){
            isFirst = false;
        }else {
            // A javascript: URL runs the script in the currently loaded page without navigating
            // away.
            wvOrder.loadUrl("javascript:updateConfirm()");
        }
    }

    /**
     * The url goes straight to loadUrl in initView. An empty or null extra loads whatever the
     * WebView makes of it.
     */
    public static void startOrderConfirmActivity(Context context,String url){
        Intent intent = new Intent();
        intent.setClass(context,OrderConfirmActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
