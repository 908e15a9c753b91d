package com.tordezo.weef.ui.home.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.ui.home.shop.ShopJsInterface;
import com.tordezo.weef.utils.WebViewUtil;

/**
 * Native shell for the order detail web page, opened from the order list and the shop pages.
 */
public class OrderDetailActivity extends BaseActivity{

    @BindView(R.id.wv_orderDetail)
    WebView wvOrderDetail;

    @Override
    public int setLayout(int id) {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        initToolbar("订单详情", 0,"");

        wvOrderDetail.loadUrl(url);
        WebViewUtil.setDefaultSetting(wvOrderDetail);
        ShopJsInterface sji = new ShopJsInterface(this);
        sji.setWebView(wvOrderDetail);
        wvOrderDetail.addJavascriptInterface(sji,"WeAppMarket");
        // Links inside the page stay in this WebView instead of opening a browser.
        wvOrderDetail.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {

    }

    public static void startOrderDetailActivity(Context context,String url){
        Intent intent = new Intent();
        intent.setClass(context,OrderDetailActivity.class);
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
