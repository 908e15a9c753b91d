/*
 * Hosts the about page in a WebView. It sets a cookie for the page, loads it, and registers
 * AboutJsInterface under the name WeAppAbout so the page can trigger rating and update checks.
 * After each page load, it calls the page's getVersion function with the installed version name.
 */
package com.tordezo.weef.ui.me.about;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tordezo.baselib.util.PackageUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.utils.WebViewUtil;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.wv_about)
    WebView wvAbout;

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.me_about), 0, "");
        // The cookie is set for the same URL before loadUrl, so it is in place for that request.
        WebViewUtil.setCookie("https://h5.app.example/about/index");
        wvAbout.loadUrl("https://h5.app.example/about/index");
        WebViewUtil.setDefaultSetting(wvAbout);
        AboutJsInterface aji = new AboutJsInterface(this);
        // The page reaches the rating and update actions through the global WeAppAbout object.
        wvAbout.addJavascriptInterface(aji, "WeAppAbout");
        wvAbout.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Guards against the bound view having been cleared before the page finishes
                // loading.
                if (wvAbout != null) {
                    //给h5传递版本号
                    wvAbout.loadUrl("javascript:getVersion('" + PackageUtil.getVersionName(AboutUsActivity.this) + "')");
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int setLayout(int flag) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {

    }

    /**
     * Static launcher, called from MePresenter.gotoAboutUs.
     */
    public static void startAboutUsActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
