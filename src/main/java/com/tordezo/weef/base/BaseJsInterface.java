package com.tordezo.weef.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.tordezo.weef.R;
import com.tordezo.weef.utils.ShareUtil;
import com.umeng.socialize.UMShareListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Object the H5 pages call through the WebView. The page hands over what to share
 * ({"shareUrl","title","desc","imageUrl"}), which also turns the share icon on, and can share
 * straight to a platform. Its methods run on the WebView's binder thread, so view work is posted
 * to the main thread.
 */
public class BaseJsInterface {
    protected Context mContext;
    protected WebView mWebView;
    private ImageButton shareButton;
    private UMShareListener umShareListener;
    private boolean showShareIcon = false;

    public String shareUrl = "";
    public String title = "";
    public String desc = "";
    public String imageUrl = "";

    public BaseJsInterface(Context context) {
        this.mContext = context;
    }

    /**
     * @param shareButton 页面给出分享信息后显示的分享按钮
     */
    public BaseJsInterface(Context context, ImageButton shareButton) {
        this.mContext = context;
        this.shareButton = shareButton;
    }

    /**
     * 保存页面所在的WebView
     */
    public void setWebView(WebView webView) {
        this.mWebView = webView;
    }

    public void setUmShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }

    public boolean isShowShareIcon() {
        return showShareIcon;
    }

    /**
     * 页面设置分享内容，并显示分享按钮
     */
    @JavascriptInterface
    public void setShareInfo(String msg) {
        try {
            JSONObject object = new JSONObject(msg);
            shareUrl = object.optString("shareUrl");
            title = object.optString("title");
            desc = object.optString("desc");
            imageUrl = object.optString("imageUrl");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        showShareIcon = true;
        if (shareButton != null) {
            shareButton.post(() -> {
                shareButton.setImageResource(R.drawable.share_h5_icon);
                shareButton.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * 分享到平台：{"platform":1~5（见ShareUtil）,"shareUrl","title","desc","imageUrl"}，
     * 缺少的内容用页面设置过的分享内容；结果回调给setUmShareListener设置的监听
     */
    @JavascriptInterface
    public void shareToPlatform(String msg) {
        try {
            JSONObject object = new JSONObject(msg);
            int platform = object.getInt("platform");
            String url = object.optString("shareUrl", shareUrl);
            String shareTitle = object.optString("title", title);
            String shareDesc = object.optString("desc", desc);
            String image = object.optString("imageUrl", imageUrl);
            new Handler(Looper.getMainLooper()).post(() ->
                    ShareUtil.share(mContext, url, shareTitle, shareDesc, image, platform, umShareListener));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
