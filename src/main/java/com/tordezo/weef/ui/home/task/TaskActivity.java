/*
 * Shows the task web page in a WebView and bridges page scripts to native screens. initView sets a
 * cookie for the page URL, loads the page and applies default WebView settings. It hides the
 * toolbar until the page finishes loading and registers TaskJsInterface under the script name
 * WeAppTask. On every resume after the first, it calls the page's updateTask() script function.
 */
package com.tordezo.weef.ui.home.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.utils.WebViewUtil;

public class TaskActivity extends BaseActivity<ITaskView, TaskPresenter> implements ITaskView {

    @BindView(R.id.wv_task)
    WebView wvTask;

    boolean isFirst = true;

    @Override
    public void initPresenter() {
        presenter = new TaskPresenter(this);
    }

    @Override
    public void initView() {
        WebViewUtil.setCookie("https://h5.app.example/tasks");
        wvTask.loadUrl("https://h5.app.example/tasks");
        WebViewUtil.setDefaultSetting(wvTask);
        initToolbar(getResources().getString(R.string.home_task), 0, "");
        // INVISIBLE keeps the toolbar's space in the layout; onPageFinished makes it visible again
        // once loading ends.
        toolbar.setVisibility(View.INVISIBLE);

        // Page scripts reach the bridge as window.WeAppTask, and only its @JavascriptInterface
        // methods are callable.
        wvTask.addJavascriptInterface(new TaskJsInterface(this), "WeAppTask");
        wvTask.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (toolbar != null) {
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void initData() {
    }

    @Override
    public int setLayout(int layoutId) {
        return R.layout.activity_task;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows the initial load in initView, so only later resumes ask the
        // page to run updateTask().
        if (isFirst) {
            isFirst = false;
        } else {
            wvTask.loadUrl("javascript:updateTask()");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here, unlike startLoginActivity, so callers pass an
     * Activity context.
     */
    public static void startTaskActivity(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        context.startActivity(intent);
    }
}
