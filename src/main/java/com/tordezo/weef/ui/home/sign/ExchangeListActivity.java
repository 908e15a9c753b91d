/*
 * Shows a web page whose address arrives in the intent extra "url" and keeps the toolbar hidden
 * until that page has finished loading. The toolbar then reappears with the page's own title.
 * startExchangeListActivity packs the address into the intent. initView reads it back, sets
 * cookies for it, loads it and gives page scripts a ShopJsInterface under the name "WeAppMarket".
 * The remaining BaseActivity hooks are left empty.
 */
package com.tordezo.weef.ui.home.sign;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.ui.home.shop.ShopJsInterface;
import com.tordezo.weef.utils.WebViewUtil;

public class ExchangeListActivity extends BaseActivity {

    @BindView(R.id.wv_exchange)
    WebView wvExchange;

    @Override
    public void initView() {
        // The toolbar is set up with an empty title first; the real title is only known in
        // onPageFinished.
        initToolbar("", 0, "");
        toolbar.setVisibility(View.GONE);
        // Null when the activity was started without the "url" extra.
        String url = getIntent().getStringExtra("url");
        WebViewUtil.setCookie(url);
        wvExchange.loadUrl(url);
        WebViewUtil.setDefaultSetting(wvExchange);
        ShopJsInterface shopJsInterface = new ShopJsInterface(this);
        shopJsInterface.setWebView(wvExchange);
        wvExchange.addJavascriptInterface(shopJsInterface, "WeAppMarket");
        wvExchange.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Show the toolbar with the page title once loading is done
                String title = view.getTitle();
                // The callback fires later and on every page load, so it checks the toolbar is
                // still there before using it.
                if (toolbar != null){
                    initToolbar(title, 0, "");
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * This is the entry point for the screen, and initView reads the address back under the same
     * "url" key.
     */
    public static void startExchangeListActivity(Context context, String url){
        Intent intent = new Intent();
        intent.setClass(context, ExchangeListActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int setLayout(int layoutId) {
        return R.layout.activity_exchange_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }




}
