/*
 * Opens a goods page, given by a "url" extra, in a WebView. The WebView exposes ShopJsInterface to
 * page scripts as "WeAppMarket". The "type" extra picks the toolbar: 1 adds a share button, 2
 * shows only a back icon, and any other value configures neither. The share button reads the share
 * values held on the same jsInterface instance at click time, so values the page script sets are
 * used.
 */
package com.tordezo.weef.ui.home.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.ui.dialog.ShareDialogFragment;
import com.tordezo.weef.utils.WebViewUtil;
import com.umeng.analytics.MobclickAgent;

public class GoodsDetailActivity extends BaseActivity{
    @BindView(R.id.ibn_toolbarLeft)
    ImageButton ibnToolbarLeft;
    @BindView(R.id.wv_goodsDetail)
    WebView wvGoodsDetail;
    /**
     * Kept as a field so showShareDialog reads the very object the page script talks to.
     */
    ShopJsInterface jsInterface;

    @Override
    public int setLayout(int id) {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        int type = getIntent().getIntExtra("type", 0);// type 1 shows a share button
        // Only types 1 and 2 call initToolbar here. Type 0, which is what a missing extra gives,
        // changes only the toolbar background below.
        if(type == 1){
            initToolbar("", R.drawable.toolbar_share_icon,"");
            ibnToolbarLeft.setBackgroundResource(R.drawable.video_toolbar_back);
            // ibn_toolbarRight comes from BaseActivity. The share event is logged before the
            // dialog opens.
            ibn_toolbarRight.setOnClickListener(view -> {
                MobclickAgent.onEvent(GoodsDetailActivity.this,"click_share_goodsDetailPage");

                showShareDialog();
            });
        }else if(type == 2){
            initToolbar("", 0,"");
            ibnToolbarLeft.setBackgroundResource(R.drawable.video_toolbar_back);
        }
        // Runs for every type, so the toolbar is transparent over the page even when no branch
        // matched.
        toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        String url = getIntent().getStringExtra("url");
        wvGoodsDetail.loadUrl(url);

        WebViewUtil.setDefaultSetting(wvGoodsDetail);

        jsInterface = new ShopJsInterface(this);
        jsInterface.setWebView(wvGoodsDetail);
        // Page scripts reach the @JavascriptInterface methods through the global name WeAppMarket.
        // OrderConfirmActivity and ShopActivity register under the same name.
        wvGoodsDetail.addJavascriptInterface(jsInterface,"WeAppMarket");
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app. The override itself only delegates.
        wvGoodsDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    private void showShareDialog() {
        // The share fields are read when the dialog is built, so each click takes whatever the
        // page last stored.
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(1,
                jsInterface.shareUrl,jsInterface.title,jsInterface.desc,jsInterface.imageUrl);
        shareDialogFragment.show(getSupportFragmentManager(),"share");
    }

    @Override
    public void initData() {

    }

    /**
     * type only affects the toolbar setup in initView. url is handed to the WebView unchanged.
     */
    public static void startGoodsDetailActivity(Context context, String url, int type) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
