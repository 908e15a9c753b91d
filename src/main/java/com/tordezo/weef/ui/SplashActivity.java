package com.tordezo.weef.ui;

import android.app.Activity;
import android.os.Bundle;

import com.tordezo.weef.ui.guide.GuidePageActivity;
import com.tordezo.weef.ui.guide.advertising.AdvertisingActivity;
import com.tordezo.weef.utils.SPManager;

/**
 * @描述 启动页：首次启动进入引导页，之后进入开屏广告
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPManager.getShowGuide()) {
            AdvertisingActivity.startAdvertisingActivity(this, true);
        } else {
            GuidePageActivity.startGuidePageActivity(this);
        }
        finish();
    }
}
