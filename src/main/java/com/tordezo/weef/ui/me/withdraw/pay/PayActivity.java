/*
 * Collects an Alipay account and real name for a withdrawal whose amount text arrives as the
 * "money" intent extra from startPayActivity. A withdraw tap strips the amount's last character
 * and hands the digits, account and name to PayPresenter. The presenter checks the fields, sends
 * the request and calls showApplyDialog on success. The payment tips are fixed HTML rendered with
 * Html.fromHtml.
 */
package com.tordezo.weef.ui.me.withdraw.pay;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.ui.dialog.CenterConfirmDialogFragment;

public class PayActivity extends BaseActivity<IPayView, PayPresenter> implements IPayView {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.et_aliAccount)
    EditText etAliAccount;
    @BindView(R.id.et_aliName)
    EditText etAliName;
    @BindView(R.id.tv_payTip)
    TextView tvPayTip;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;

    @Override
    public void hideLoading() {

    }

    @Override
    public void initPresenter() {
        // Built with this activity as its context.
        presenter = new PayPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayout(int layoutRes) {
        // The argument is ignored, and the pay layout is always returned.
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.withdraw_way_ali), 0,"");
        tvPayTip.setText(Html.fromHtml("<font color='#000000' size='14'>兑换说明</font><br>" +
                "<font color='#999999' size='12'>1. 支付宝红包提现，即直接转账到支付宝账号。</font><br>" +
                "<font color='#999999' size='12'>2. 提现时</font><font color='#ff5500' size='12'>请务必正确填写支付宝账号</font>"
                + "<font color='#999999' size='12'>（手机号或邮箱账号）</font><font color='#ff5500' size='12'>和真实姓名</font>"
                + "<font color='#999999' size='12'>，如因个人原因填写错误，损失将由个人承担。</font><br>" +
                "<font color='#999999' size='12'>3. 提交提现后，</font><font color='#000000' size='12'>10个工作日(即除开节假日)</font>"
                + "<font color='#999999' size='12'>到账。</font><font color='#000000' size='12'>如遇高峰期，可能延迟到账，请您耐心等待</font>。" + "<br>" +
                "<font color='#999999' size='12'>4. 如已忘记支付宝账号，可通过“支付宝一＞我的一＞个人头像昵称一＞支付宝账号”查看。" +
                "或通过“淘宝一＞我的淘宝一＞我的支付宝”，在头像右侧即为支付宝账号。</font><br>"));
        // Without the extra, tvAmount keeps whatever text the layout gives it.
        if (getIntent().hasExtra("money")){
            tvAmount.setText(getIntent().getStringExtra("money"));
        }
    }

    public static void startPayActivity(Context context, String way, String money){
        Intent intent = new Intent();
        intent.setClass(context, PayActivity.class);
        // initView reads the "money" extra back into tvAmount.
        intent.putExtra("way", way);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_withdraw)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw:
                // The shown text is the checked label from the withdraw screen; dropping its last
                // character leaves the digits the presenter parses, such as 100 for the 100
                // option.
                String amount = tvAmount.getText().toString().substring(0, tvAmount.getText().toString().length() - 1);
                presenter.withdraw(amount, etAliAccount.getText().toString(), etAliName.getText().toString());
                break;
        }
    }

    @Override
    public void showApplyDialog() {
        CenterConfirmDialogFragment fragment = CenterConfirmDialogFragment.newInstance(R.drawable.dialog_withdraw_apply_tip
                , getResources().getString(R.string.dialog_withdraw_apply_tip)
                , getResources().getString(R.string.dialog_withdraw_apply_tip_content)
                , getResources().getString(R.string.got));
        fragment.setSureListener(() -> fragment.dismiss());
        // The tag identifies this dialog in the fragment manager; tapping its button only
        // dismisses it.
        fragment.show(getSupportFragmentManager(), "ApplyDialog");
    }
}
