package com.tordezo.weef.ui.login.forgetPwd;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.constant.Constant;
import com.tordezo.weef.listener.PhoneNumTextWatcher;
import com.tordezo.weef.model.ILoginData;
import com.tordezo.weef.model.impl.LoginModel;
import com.tordezo.weef.view.PwdEditText;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码：短信验证码（类型 VERIFY_CODE_TYPE_PWD）验证手机号后设置新密码。手机号按 3-4-4 显示，
 * 发送前去掉空格；不是 11 位时不发请求，与登录页一致。
 */
public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_pwd)
    PwdEditText etPwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private ILoginData iLoginData;
    private Disposable disposable;

    @Override
    public int setLayout(int layoutResID) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        initToolbar("忘记密码", 0, "");
        etPhone.addTextChangedListener(new PhoneNumTextWatcher(etPhone));
        // 获取验证码需要手机号，提交需要三项都已填写
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 倒计时中的按钮保持不可用
                if (disposable == null || disposable.isDisposed()) {
                    btnCode.setEnabled(!TextUtils.isEmpty(etPhone.getText()));
                }
                btnSubmit.setEnabled(!TextUtils.isEmpty(etPhone.getText())
                        && !TextUtils.isEmpty(etCode.getText())
                        && !TextUtils.isEmpty(etPwd.getText()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPwd.addTextChangedListener(textWatcher);
        btnCode.setEnabled(false);
        btnSubmit.setEnabled(false);
    }

    @Override
    public void initData() {
        iLoginData = new LoginModel();
    }

    @OnClick({R.id.btn_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().replaceAll(" ", "");
        if (phone.length() != 11)
            return;
        switch (view.getId()) {
            case R.id.btn_code:
                iLoginData.getVerifyCode(Constant.VERIFY_CODE_TYPE_PWD, phone, new ICallBack() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onSuccess() {
                        showCountDown();
                        etCode.requestFocus();
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
                break;
            case R.id.btn_submit:
                iLoginData.submitPwd(phone, etCode.getText().toString().trim(), etPwd.getText().toString().trim(), new ICallBack() {
                    @Override
                    public void onBegin() {
                        btnSubmit.setEnabled(false);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.show("密码修改成功，请重新登录");
                        finish();
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFinish() {
                        if (!isFinishing())
                            btnSubmit.setEnabled(true);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 60 秒倒计时，结束后恢复"获取验证码"
     */
    private void showCountDown() {
        btnCode.setEnabled(false);
        btnCode.setTextColor(getResources().getColor(R.color.text_grey));
        disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> btnCode.setText(60 - aLong + "s后获取"))
                .doOnComplete(() -> {
                    btnCode.setEnabled(true);
                    btnCode.setTextColor(getResources().getColor(R.color.text_black));
                    btnCode.setText(getResources().getString(R.string.login_get_code));
                }).subscribe();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void startForgetPwdActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }
}
