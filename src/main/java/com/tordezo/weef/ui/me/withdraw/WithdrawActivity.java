/*
 * Shows the bonus balance and lets the user pick a fixed amount from a radio group. A withdraw tap
 * is forwarded to WithdrawPresenter, which either calls back showBalanceDialog or opens the
 * payment screen. The balance arrives asynchronously through setBalance. The record link in the
 * toolbar also goes through the presenter.
 */
package com.tordezo.weef.ui.me.withdraw;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.ui.dialog.CenterConfirmDialogFragment;
import com.umeng.analytics.MobclickAgent;

public class WithdrawActivity extends BaseActivity<IWithdrawView,WithdrawPresenter> implements IWithdrawView {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.rg_money)
    RadioGroup rgMoney;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.rbn_money10)
    RadioButton rbnMoney10;

    @Override
    public void hideLoading() {

    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its context and later starts other activities from
        // it.
        presenter = new WithdrawPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initData() {
        // Until the reply reaches the presenter, it compares withdrawals against 0, so any chosen
        // amount counts as too large.
        presenter.getBalance();
    }

    @Override
    public int setLayout(int layoutRes) {
        // The argument is ignored, and the same layout is returned every time.
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.me_withdraw), 0, getResources().getString(R.string.withdraw_record));
        // Logs an analytics event, then lets the presenter open the withdrawal record screen.
        tv_toolbarRight.setOnClickListener(v ->{
            MobclickAgent.onEvent(WithdrawActivity.this,"click_withdrawCashRecommend_withdrawCashPage");
            presenter.gotoRecord();
        });
        // The usage notes are fixed HTML, turned into styled text by Html.fromHtml.
        tvTip.setText(Html.fromHtml("<font color='#000000' size='14'>注意事项</font><br>" +
                "<font color='#999999' size='12'>1、每人每月最多可提现1000元。</font><br>" +
                "<font color='#999999' size='12'>2、提交提现后，</font><font color='#000000' size='12'>10个工作日(即除开节假日)</font>"
                + "<font color='#999999' size='12'>到账。</font><font color='#000000' size='12'>如遇高峰期，可能延迟到账，请您耐心等待</font>。" + "<br>" +
                "<font color='#999999' size='12'>3、提现记录查询：点击本页右上角“</font><font color='#000000' size='12'>提现记录</font>"
                + "<font color='#999999' size='12'>”即可。</font><br>" +
                "<font color='#999999' size='12'>4、支付宝提现到账查询：打开支付宝，点击“我的->账单”，如果有“青蛙配音”的数据，即提现成功到账！<br>" +
                "5、微信提现到账查询：打开微信，点击“我->钱包->零钱->零钱明细”，如果有名称“企业付款：青蛙配音提现成功”的数据，即提现成功到账！</font>"));
        btnWithdraw.setOnClickListener(v -> {
            // When no button is checked, getCheckedRadioButtonId returns -1, findViewById gives
            // null, and a toast is shown instead.
            if ((RadioButton)findViewById(rgMoney.getCheckedRadioButtonId()) != null){
                // The pay type is a fixed string, and the amount is the checked button's label,
                // passed unparsed; the presenter strips its last character before parsing.
                presenter.withdraw("支付宝" ,((RadioButton)findViewById(rgMoney.getCheckedRadioButtonId())).getText().toString());
            }else {
                ToastUtil.show(getResources().getString(R.string.withdraw_error_tip));
            }
        });
        rgMoney.setOnCheckedChangeListener((group, checkedId) -> {
            String amount = ((RadioButton)findViewById(checkedId)).getText().toString();
            // Keeps the presenter's money field in step with the current selection.
            presenter.setMoney(amount);
        });

        // Runs after the change listener is attached, so the default selection also reaches
        // setMoney.
        rbnMoney10.setChecked(true);
    }

    public static void startWithdrawActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setBalance(int balance) {
        // The balance is a whole number; for example, 25 is shown as 25.00.
        tvAmount.setText(balance + ".00");
    }

    @Override
    public void showBalanceDialog() {
        // A confirm-only dialog whose single button just dismisses it.
        CenterConfirmDialogFragment fragment = CenterConfirmDialogFragment.newInstance(R.drawable.dialog_login_tip
                , getResources().getString(R.string.dialog_withdraw_tip)
                , getResources().getString(R.string.dialog_withdraw_tip_content)
                , getResources().getString(R.string.got));
        fragment.setSureListener(new CenterConfirmDialogFragment.SureListener() {
            @Override
            public void sure() {
                fragment.dismiss();
            }
        });
        fragment.show(getSupportFragmentManager(), "BalanceDialog");
    }
}
