/*
 * Shows a rules screen whose toolbar title is picked from an int "flag" extra. startRuleActivity
 * puts the flag into the intent, and initView reads it back. Only FLAG_RANK_RULE has a title
 * today.
 */
package com.tordezo.weef.ui.home.rule;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;

public class RuleActivity extends BaseActivity{

    @BindView(R.id.wv_rule)
    WebView wvRule;

    /**
     * Callers pass this to startRuleActivity to get the rank-rule title in the toolbar.
     */
    public static final int FLAG_RANK_RULE = 1;

    @Override
    public int setLayout(int id) {
        return R.layout.activity_rule;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // A missing extra reads as 0, which falls into the default branch, so initToolbar is not
        // called from here.
        int flag = getIntent().getIntExtra("flag",0);
        switch (flag){
            case FLAG_RANK_RULE:
                initToolbar(getResources().getString(R.string.rank_rule),0,"");
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    /**
     * The extra key "flag" must match the key read in initView, or the screen always takes the
     * default branch.
     */
    public static void startRuleActivity(Context context, int flag){
        Intent intent = new Intent();
        intent.setClass(context, RuleActivity.class);
        intent.putExtra("flag",flag);
        context.startActivity(intent);
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
