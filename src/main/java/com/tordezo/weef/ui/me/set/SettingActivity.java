/*
 * Settings screen that forwards user actions to SettingPresenter and shows what it reports back.
 * The toggle writes the non-Wi-Fi play flag and the notify row opens notifications. The cache row
 * and the exit text each ask for confirmation in a CenterConfirmDialogFragment before calling
 * clearCache or exit. initData starts the cache size calculation, whose result comes back through
 * setCacheSize, and onResume keeps the exit text in step with the stored login flag.
 */
package com.tordezo.weef.ui.me.set;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.ui.dialog.CenterConfirmDialogFragment;
import com.tordezo.weef.utils.SPManager;

public class SettingActivity extends BaseActivity<ISettingView, SettingPresenter> implements ISettingView {

    @BindView(R.id.tgb_sign)
    ToggleButton tgbSign;
    @BindView(R.id.csl_notify)
    ConstraintLayout cslNotify;
    @BindView(R.id.csl_cache)
    ConstraintLayout cslCache;
    @BindView(R.id.tv_cacheSize)
    TextView tvCacheSize;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    @Override
    public void initPresenter() {
        presenter = new SettingPresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.me_set), 0, "");
        // The stored value is applied before the listener is attached, so restoring it does not
        // call setWifiPlay and write the same value back.
        tgbSign.setChecked(SPManager.getNoWIFIPlay());
        tgbSign.setOnCheckedChangeListener((compoundButton, b) -> {
            presenter.setWifiPlay(b);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is rechecked on every resume, so returning here after logging in or out shows or
        // hides the exit entry without recreating the screen.
        if (SPManager.getLogin()) {
            tvExit.setVisibility(View.VISIBLE);
        }else {
            tvExit.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        presenter.calculateCache();
    }

    /**
     * Uses an explicit intent with no extras; the screen reads all its state from SPManager and
     * the presenter.
     */
    public static void startSettingActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.csl_notify, R.id.csl_cache, R.id.tv_exit})
    public void onViewClicked(View view) {
        // Only the three ids listed in the annotation are routed here, and any other id falls
        // through without action.
        switch (view.getId()) {
            case R.id.csl_notify:
                presenter.gotoNotify();
                break;
            case R.id.csl_cache:
                showClearCacheDialog();
                break;
            case R.id.tv_exit:
                showExitDialog();
                break;
        }
    }


    private void showClearCacheDialog() {
        CenterConfirmDialogFragment dialog = CenterConfirmDialogFragment.newInstance(R.drawable.dialog_cache_tip, getResources().getString(R.string.dialog_cache_tip), getResources().getString(R.string.dialog_cache_tip_content), getResources().getString(R.string.confirm), getResources().getString(R.string.cancel));
        // Confirming clears the cache and then closes the dialog; cancelling only closes it,
        // leaving the cache and the displayed size unchanged.
        dialog.setSureListener(() -> {
            presenter.clearCache();
            dialog.dismiss();
        });
        dialog.setCancelListener(() -> {
            dialog.dismiss();
        });
        dialog.show(getSupportFragmentManager(), "CacheDialog");
    }

    private void showExitDialog() {
        CenterConfirmDialogFragment dialog = CenterConfirmDialogFragment.newInstance(R.drawable.dialog_exit_tip, getResources().getString(R.string.dialog_exit_tip), getResources().getString(R.string.dialog_exit_tip_content), getResources().getString(R.string.confirm), getResources().getString(R.string.cancel));
        // The dialog is dismissed right after exit() starts the request; the move to the login
        // screen happens later, in the presenter's success callback.
        dialog.setSureListener(() -> {
            presenter.exit();
            dialog.dismiss();
        });
        dialog.setCancelListener(() -> {
            dialog.dismiss();
        });
        dialog.show(getSupportFragmentManager(), "ExitDialog");
    }

    @Override
    public void setCacheSize(String s) {
        tvCacheSize.setText(s);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int setLayout(int activity_setting) {
        return R.layout.activity_setting;
    }



}
