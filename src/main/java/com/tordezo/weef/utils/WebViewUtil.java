/*
 * Configures WebViews and passes the stored login token to web pages as a cookie set on the page's
 * host.
 */
package com.tordezo.weef.utils;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtil {
    /**
     * 设置webview基本属性
     * **/
    public static void setDefaultSetting(WebView webView) {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true); //设置支持Javascript
        s.setDisplayZoomControls(false); //是否显示缩放按钮
        s.setBuiltInZoomControls(false); //是否支持缩放
        // Fixes page text at 100 percent so the system font size setting does not rescale it.
        s.setTextZoom(100);
    }
    /**
     * 同步cookie
     * **/
    public static void setCookie(String webUrl) {
        String cookieName = "WeToken";
        String cookieValue = "";
        // Uses the logged-in token when there is one, otherwise the visitor token, producing a
        // value such as WeToken=abc.
        if(TextUtils.isEmpty(SPManager.getToken())){
            cookieValue = cookieName + "=" + SPManager.getVisitorToken();
        }else{
            cookieValue = cookieName + "=" + SPManager.getToken();
        }
        CookieManager cookieManager = CookieManager.getInstance();

        // Session cookies are removed before the new cookie is set. API 21 and later use
        // removeSessionCookies and flush; older devices use the CookieSyncManager calls.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }

        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(getDomain(webUrl), cookieValue);

    }

    private static String getDomain(String url){
        int pos;
        url = url.replace("http://", "")
                .replace("https://", "");
        pos = url.contains("/") ? url.indexOf('/') : url.length();
        return url.substring(0, pos);
    }
}
