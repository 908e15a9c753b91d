/*
 * Shows one web page in a WebView, taking its URL and a display style from the Intent that
 * startPureH5Activity builds. initWebView sets the cookie, loads the page and hides the toolbar.
 * When each page finishes loading, the toolbar comes back with the page title, an optional share
 * icon and a look that depends on the style. A JavaScript bridge registered as WeAppBase gives the
 * share-icon flag and the share fields used by the share dialog. An H5MessageEvent with flag 1
 * marks the page for a full reload on the next resume.
 */
package com.tordezo.weef.ui.h5;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.base.BaseJsInterface;
import com.tordezo.weef.event.H5MessageEvent;
import com.tordezo.weef.ui.dialog.ShareDialogFragment;
import com.tordezo.weef.utils.WebViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PureH5Activity extends BaseActivity {
    @BindView(R.id.wv_content)
    WebView wvContent;
    /**
     * Bridge exposed to page script. It is recreated on every initWebView call and read by both
     * the page-finished callback and showShareDialog.
     */
    BaseJsInterface baseJsInterface;
    /**
     * Set by the event handler and used up once in onResume, so any number of refresh events
     * before a resume cause a single reload.
     */
    boolean reload = false;

    /**
     * Ignores the argument and always returns the pure H5 layout.
     */
    @Override
    public int setLayout(int layoutId) {
        return R.layout.activity_pure_h5;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initWebView();
    }

    private void initWebView() {
        String url = getIntent().getStringExtra("url");
        // Style defaults to 0 when absent. Only 1 is treated specially below, so 0, 2 and any
        // other value all get the below-toolbar layout.
        int style = getIntent().getIntExtra("style", 0);
        // Called before loadUrl so whatever it stores is in place when the request starts.
        WebViewUtil.setCookie(url);
        wvContent.loadUrl(url);
        WebViewUtil.setDefaultSetting(wvContent);
        initToolbar("", 0, "");
        ibn_toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
        // Stays invisible until onPageFinished, so no untitled toolbar shows while the page loads.
        toolbar.setVisibility(View.INVISIBLE);

        baseJsInterface = new BaseJsInterface(this, ibn_toolbarRight);
        wvContent.addJavascriptInterface(baseJsInterface, "WeAppBase");
        wvContent.setWebViewClient(new WebViewClient() {
            // Runs after every page load in this WebView, including navigation inside it, so the
            // title and share icon follow the current page.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("BaseJsInterface", "onPageFinished: ");
                if (toolbar != null) {
                    toolbar.setVisibility(View.VISIBLE);
                    // Picks the toolbar with or without the share icon from the bridge's flag as
                    // it stands when the page finishes.
                    if (baseJsInterface.isShowShareIcon())
                        initToolbar(view.getTitle(), R.drawable.share_h5_icon, "");
                    else initToolbar(view.getTitle(), 0, "");
                    // Style 1 lays a transparent toolbar with white title and back icon over the
                    // page. Any other style moves the WebView below the toolbar.
                    if (style == 1) {
                        if (toolbar != null) {
                            toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                            tv_toolbarTitle.setTextColor(getResources().getColor(R.color.white));
                            ibn_toolbarLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_white_back));
                        }
                    } else {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.BELOW, toolbar.getId());
                        if (wvContent != null)
                            wvContent.setLayoutParams(params);
                    }
                }
            }
        });
    }

    private void showShareDialog() {
        if (baseJsInterface != null) {
            // Passes the share fields the bridge currently holds; the first argument is fixed at
            // 1.
            ShareDialogFragment.newInstance(1, baseJsInterface.shareUrl, baseJsInterface.title,
                    baseJsInterface.desc,
                    baseJsInterface.imageUrl)
                    .show(getSupportFragmentManager(), "ShareDialog");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-running initWebView reloads the URL from the original Intent and replaces the bridge,
        // rather than refreshing whatever page is showing now.
        if (reload) {
            initWebView();
            reload = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked first because onStart runs on every return to the foreground, while
        // unregistering happens only in onDestroy. Events that arrive while the activity is
        // stopped still set reload.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * @param messageEvent 如果flag是 1 ，则进行h5刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5RefreshMessageEvent(H5MessageEvent messageEvent) {
        Log.i("event bus h5", "onMessageEvent: ");
        if (1 == messageEvent.getFlag()) {
            reload = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The extra keys here must match the ones read in initWebView.
     */
    public static void startPureH5Activity(Context context, String url, int style) {
        Intent intent = new Intent();
        intent.setClass(context, PureH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("style", style);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}
