package com.tordezo.weef.ui.me.help;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.ui.dialog.service.ServiceContactDialogFragment;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.utils.WebViewUtil;
import com.tordezo.weef.view.DrawableCenterButton;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Help page: shows the help web page and offers a feedback entry and a customer-service entry.
 */
public class HelpFeedBackActivity extends BaseActivity {

    @BindView(R.id.wv_help)
    WebView wvHelp;
    @BindView(R.id.btn_service)
    DrawableCenterButton btnService;
    @BindView(R.id.btn_feedback)
    DrawableCenterButton btnFeedback;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.me_help), 0, "");
        // The cookie is set for this URL before it is loaded, so the first request already carries
        // it.
        WebViewUtil.setCookie("https://h5.app.example/report/help");
        wvHelp.loadUrl("https://h5.app.example/report/help");
        WebViewUtil.setDefaultSetting(wvHelp);
    }

    @Override
    public void initData() {
    }

    @Override
    public int setLayout(int i) {
        return R.layout.activity_help_feedback;
    }

    public static void startHelpFeedBackActivity(Context context) {
        Intent in = new Intent();
        in.setClass(context, HelpFeedBackActivity.class);
        context.startActivity(in);
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Both buttons share one handler, and the view id picks the branch. Clicks from any other id
     * do nothing.
     */
    @OnClick({R.id.btn_feedback, R.id.btn_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_feedback:
                MobclickAgent.onEvent(HelpFeedBackActivity.this, "click_feedback_helpPage");
                // Feedback requires a logged-in user. Otherwise only the login screen is opened
                // from here.
                if (SPManager.getLogin()) {
                    PureH5Activity.startPureH5Activity(HelpFeedBackActivity.this, "https://h5.app.example/report/feedback", 2);
                } else {
                    LoginActivity.startLoginActivity(HelpFeedBackActivity.this, true);
                }
                break;
            case R.id.btn_service:
                Map<String, String> params = new ArrayMap<>();
                // The source value tags this page in the contact-customer analytics event.
                params.put("source", "帮助反馈页");
                MobclickAgent.onEvent(HelpFeedBackActivity.this, "click_contactCustomer", params);

                showServiceDialog();
                break;
        }
    }

    /**
     * The dialog is added to the support fragment manager under the tag "dialog".
     */
    public void showServiceDialog() {
        ServiceContactDialogFragment serviceContactDialogFragment = ServiceContactDialogFragment.newInstance();
        serviceContactDialogFragment.show(getSupportFragmentManager(), "dialog");
    }
}
