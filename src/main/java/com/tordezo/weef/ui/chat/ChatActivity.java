/*
 * Sets up a chat screen whose title and peer id come from query parameters of the launching
 * intent's data URI, and logs a page-view analytics event.
 */
package com.tordezo.weef.ui.chat;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.umeng.analytics.MobclickAgent;

public class ChatActivity extends BaseActivity {

    @Override
    public void initPresenter() {

    }

    @Override
    public int setLayout(int layout) {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        MobclickAgent.onEvent(this,"show_messageDetailPage");
        getIntent();
        // The intent must carry a data URI; without one, getData() returns null and this line
        // throws.
        String title = getIntent().getData().getQueryParameter("title");
        String targetId = getIntent().getData().getQueryParameter("targetId");
        initToolbar(title, R.drawable.toolbar_person, "");
        // The toolbar's right button opens the peer's home page. A targetId that is not an integer
        // makes Integer.valueOf throw.
        ibn_toolbarRight.setOnClickListener(v -> OthersHomeActivity.startOthersHomeActivity(this, Integer.valueOf(targetId)));
    }

    @Override
    public void initData() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
