/*
 * Hosts the check-in web page in a WebView, with a native reminder toggle and buttons for the rank
 * and shop screens. The page reports the reminder state through SignJSInterface, which is exposed
 * as "WeAppCheckIn" and calls setNotification on this view. If no time is known yet,
 * setNotification opens the time picker. Otherwise it arms the toggle so that switching it on
 * opens the picker and switching it off tells the presenter. Confirming the picker sends today's
 * date plus the chosen time to the presenter. The activity stays in BaseApp.h5List from initView
 * until onDestroy.
 */
package com.tordezo.weef.ui.home.sign;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.util.DateUtils;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.ui.dialog.TimeSelectDialogFragment;
import com.tordezo.weef.utils.WebViewUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 签到页面
 */
public class SignInActivity extends BaseActivity<ISignInView, SignInPresenter> implements ISignInView {


    @BindView(R.id.wv_sign)
    WebView wvSign;
    @BindView(R.id.btn_shop)
    Button btnShop;
    @BindView(R.id.ibn_toolbarLeft)
    ImageButton ibnToolbarLeft;
    @BindView(R.id.tgb_sign)
    ToggleButton tgbSign;
    @BindView(R.id.btn_rank)
    Button btnRank;

    SignJSInterface signJSInterface;

    @Override
    public void initPresenter() {
        presenter = new SignInPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Added here and removed in onDestroy; the two calls must stay paired so the shared list
        // doesn't keep a finished activity.
        BaseApp.h5List.add(this);
        WebViewUtil.setCookie("https://h5.app.example/checkIn/index");
        wvSign.loadUrl("https://h5.app.example/checkIn/index");
        WebViewUtil.setDefaultSetting(wvSign);
        wvSign.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                view.getTitle();
            }
        });
        signJSInterface = new SignJSInterface(this);
        // Gives the bridge the view it forwards reminder status and picker requests to.
        signJSInterface.setiSignInView(this);
        // Page scripts reach the bridge under the name "WeAppCheckIn".
        wvSign.addJavascriptInterface(signJSInterface, "WeAppCheckIn");
    }

    @Override
    public int setLayout(int layoutId) {
        return R.layout.activity_sign_in;
    }

    /**
     * The generated binding routes clicks on all three ids to this method.
     */
    @OnClick({R.id.btn_rank, R.id.btn_shop, R.id.ibn_toolbarLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibn_toolbarLeft:
                finish();
                break;
            case R.id.btn_shop:
                //商城入口点击统计
                Map<String, String> map = new ArrayMap<>();
                map.put("page", "签到页");
                MobclickAgent.onEvent(this, "intoGoldMall", map);
                presenter.gotoShop();
                break;
            case R.id.btn_rank:
                Map<String, String> mapRank = new ArrayMap<>();
                mapRank.put("source", "签到页排行榜按钮");
                MobclickAgent.onEvent(this, "into_RankingPage", mapRank);
                presenter.gotoRank();
                break;
        }
    }

    public static void startSignInActivity(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.h5List.remove(this);
    }

    @Override
    public void openTimeSelectDialog() {
        TimeSelectDialogFragment timeSelectDialogFragment = TimeSelectDialogFragment.newInstance();
        timeSelectDialogFragment.setSureListener((timeStr) -> {
            // The trigger time is today's date as yyyy-MM-dd, a space, then the picked time
            // string.
            String currentDate = DateUtils.convertToString(System.currentTimeMillis(), "yyyy-MM-dd");
            Log.i("json", "openTimeSelectDialog: " + currentDate + " " + timeStr);
            presenter.setNotification(1, currentDate + " " + timeStr);

            timeSelectDialogFragment.dismiss();
        });

        // Cancel passes hasTime=true so that setNotification only arms the toggle listener;
        // passing false would reopen this dialog straight away.
        timeSelectDialogFragment.setCancelListener(() -> {
            setNotification(false, true);
            timeSelectDialogFragment.dismiss();
        });

        timeSelectDialogFragment.show(getSupportFragmentManager(), "TimeSelectDialog");
    }

    @Override
    public void setNotification(boolean isOn, boolean hasTime) {
        // Returns when the toggle isn't bound, for example after unbind has nulled it.
        if (tgbSign == null) {
            return;
        }
        // On a repeat call, the listener installed by an earlier call is still attached, so a
        // change of state here fires it.
        tgbSign.setChecked(isOn);

        // With no stored time, the user is asked to pick one right away.
        if (!hasTime) {
            //打开时间选择框
            openTimeSelectDialog();

        } else {
            // Replaces any earlier listener, so only user or programmatic changes made after this
            // point reach this one.
            tgbSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        MobclickAgent.onEvent(SignInActivity.this, "click_openSignClock_signPage");
                        openTimeSelectDialog();

                    } else {
                        MobclickAgent.onEvent(SignInActivity.this, "click_closeSignClock_signPage");
                        presenter.setNotification(0, "");
                    }
                }
            });
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
