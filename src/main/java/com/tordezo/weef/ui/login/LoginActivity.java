/*
 * Login screen offering SMS-code login and password login, with isMsgLogin choosing the mode. Text
 * watchers enable the get-code link and the login button only when the fields they need are
 * non-empty. The phone field is reformatted into a 3-4-4 pattern with spaces as the user types.
 * Clicks go to LoginPresenter, which answers through ILoginView methods such as
 * turnAccountPwdOrMsg, showCountDown and setLoginBtn. Each pause posts refresh and unread-count
 * events, and destruction disposes any running code countdown.
 */
package com.tordezo.weef.ui.login;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.event.UnReadMessageEvent;
import com.tordezo.weef.ui.dialog.ThirdLoginFragment;
import com.tordezo.weef.view.PwdEditText;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<ILoginView, LoginPresenter> implements ILoginView {
    @BindView(R.id.ibn_toolbarLeft)
    ImageButton ibnToolbarLeft;

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_getVerify)
    TextView tvGetVerify;
    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;

    @BindView(R.id.tv_loginAccount)
    TextView tvLoginAccount;
    @BindView(R.id.tv_loginOther)
    TextView tvLoginOther;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_loginWay)
    TextView tvLoginWay;
    @BindView(R.id.tv_loginProtocol)
    TextView tvLoginProtocol;

    @BindView(R.id.et_pwd)
    PwdEditText etPwd;
    @BindView(R.id.ll_msg)
    ConstraintLayout llMsg;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * True while the SMS-code form is shown. The phone watcher and the login click read it,
     * turnAccountPwdOrMsg flips it, and initData sets it to true.
     */
    private boolean isMsgLogin;
    /**
     * Holds the most recent countdown subscription so onDestroy can dispose it.
     */
    private Disposable disposable;

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    @Override
    public void initView() {
        MobclickAgent.onEvent(this, "show_loginPage");
        // Defaults to false when the extra is absent; here it is only passed on to the presenter.
        boolean isBackForward = getIntent().getBooleanExtra("isBackForward", false);
        presenter.setBackForward(isBackForward);
        ibnToolbarLeft.setOnClickListener(view -> {
            MobclickAgent.onEvent(this, "operateReturn_loginPage");
            finish();
        });

        // Makes the tail of the protocol text clickable; see addForeColorSpan for the length it
        // requires.
        addForeColorSpan(tvLoginProtocol);

        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The get-code link needs only a phone number, whatever the mode.
                if (TextUtils.isEmpty(etUsername.getText())) {
                    tvGetVerify.setEnabled(false);
                } else {
                    tvGetVerify.setEnabled(true);
                }

                // Login also needs the second field of the current mode: the code in SMS mode, the
                // password otherwise.
                if (isMsgLogin) {
                    if (TextUtils.isEmpty(etUsername.getText()) || TextUtils.isEmpty(etMsg.getText())) {
                        btnLogin.setEnabled(false);
                    } else {
                        btnLogin.setEnabled(true);
                    }
                } else {
                    if (TextUtils.isEmpty(etUsername.getText()) || TextUtils.isEmpty(etPwd.getText())) {
                        btnLogin.setEnabled(false);
                    } else {
                        btnLogin.setEnabled(true);
                    }
                }

                // Empty text needs no formatting. setText below re-enters this watcher, and that
                // recursion ends because already formatted text makes sb equal s.
                if (s == null || s.length() == 0) {
                    return;
                }

                // 按 3-4-4 格式在手机号中插入空格
                StringBuilder sb = new StringBuilder();
                // Keeps every non-space character, plus whatever sits at index 3 or 8. A space is
                // inserted before the 4th or 9th kept character if that character is not already a
                // space. Trace: "13812345678" builds "138 1234 5678".
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if (sb.length() == 4 || sb.length() == 9) {
                            if (sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                if (!sb.toString().equals(s.toString())) {
                    // The cursor defaults to just after the edited character. If the formatted
                    // text has a space at the edit position, the cursor skips past it on insertion
                    // (before == 0) or steps back on deletion. A one-character deletion elsewhere
                    // also steps back. Example: typing a fourth digit into "138" (start 3) gives
                    // "138 1", charAt(3) is a space, so index becomes 5, the end.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    etUsername.setText(sb.toString());
                    // Math.min keeps the cursor inside the new text when index runs past its end.
                    etUsername.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates the login button whenever the code field changes.
                if (TextUtils.isEmpty(etUsername.getText()) || TextUtils.isEmpty(etMsg.getText())) {
                    btnLogin.setEnabled(false);
                } else {
                    btnLogin.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates the login button whenever the password field changes.
                if (TextUtils.isEmpty(etUsername.getText()) || TextUtils.isEmpty(etPwd.getText())) {
                    btnLogin.setEnabled(false);
                } else {
                    btnLogin.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Both controls start disabled because the fields start empty; the watchers enable them as
        // input arrives.
        tvGetVerify.setEnabled(false);
        btnLogin.setEnabled(false);
    }

    @Override
    public void initData() {
        isMsgLogin = true;
    }


    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Runs on every pause, whether or not login happened: it requests a data refresh and posts
        // an unread count of zero.
        EventBus.getDefault().post(new DataRefreshMessageEvent("refresh_data"));
        UnReadMessageEvent unReadMessageEvent = new UnReadMessageEvent(1);
        unReadMessageEvent.setUnReadCount(0);
        EventBus.getDefault().post(unReadMessageEvent);
    }

    @Override
    public int setLayout(int layoutId) {
        return R.layout.activity_login;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void turnAccountPwdOrMsg() {
        // Switching to password mode clears the password and shows its field and the
        // forgot-password link. The label then switches to the quick-login text, so it offers the
        // other mode. Login is disabled because the newly shown field is empty.
        if (isMsgLogin) {
            isMsgLogin = false;
            etPwd.setText("");
            btnLogin.setEnabled(false);
            llMsg.setVisibility(View.GONE);
            etPwd.setVisibility(View.VISIBLE);
            tvForgetPwd.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.VISIBLE);
            tvWay.setVisibility(View.VISIBLE);
            tvLoginWay.setVisibility(View.VISIBLE);
            tvLoginAccount.setText(getResources().getString(R.string.login_quick));
        } else {
            // Switching back to SMS mode clears the code, hides the password controls and shows
            // the code row. The label then offers account-and-password login.
            isMsgLogin = true;
            etMsg.setText("");
            btnLogin.setEnabled(false);
            etPwd.setVisibility(View.GONE);
            tvForgetPwd.setVisibility(View.GONE);
            llMsg.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.VISIBLE);
            tvWay.setVisibility(View.VISIBLE);
            tvLoginWay.setVisibility(View.VISIBLE);
            tvLoginAccount.setText(getResources().getString(R.string.login_account_pwd));
        }

    }

    @Override
    public void showThirdLogin() {
        ThirdLoginFragment.newInstance().show(getSupportFragmentManager(), "ThirdLoginFragment");
    }

    @Override
    public void showCountDown() {
        tvGetVerify.setEnabled(false);
        tvGetVerify.setTextColor(getResources().getColor(R.color.text_grey));
        // intervalRange emits 0 to 59, the first value immediately and the rest one second apart,
        // then completes.
        disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // 60 - aLong is computed before the string is appended, so the label
                        // counts from 60s down to 1s.
                        tvGetVerify.setText(60 - aLong + "s后获取");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion the link is enabled again, with black text and its
                        // original wording.
                        tvGetVerify.setEnabled(true);
                        tvGetVerify.setTextColor(getResources().getColor(R.color.text_black));
                        tvGetVerify.setText(getResources().getString(R.string.login_get_code));
                    }
                }).subscribe();
    }

    @Override
    public void showProtocol() {
        // The view does not display the protocol itself; it hands the request back to the
        // presenter.
        presenter.showProtocol();
    }

    @Override
    public void setLoginBtn(boolean isActive) {
        btnLogin.setEnabled(isActive);
    }

    @OnClick({R.id.btn_login, R.id.tv_getVerify, R.id.tv_loginAccount, R.id.tv_loginOther, R.id.tv_forgetPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                MobclickAgent.onEvent(this, "click_loginButton_loginPage");
                if (isMsgLogin) {
                    // trim() strips only the ends, so the phone number still carries the inner
                    // spaces added by the formatter.
                    presenter.loginByMsg(etUsername.getText().toString().trim(), etMsg.getText().toString().trim());
                } else {
                    presenter.loginByPwd(etUsername.getText().toString().trim(), etPwd.getText().toString().trim());
                }
                break;
            case R.id.tv_getVerify:
                MobclickAgent.onEvent(this, "click_getIdentifyingCode_loginPage");
                presenter.getVerifyCode(etUsername.getText().toString().trim());
                etMsg.requestFocus();
                break;
            case R.id.tv_loginAccount:
                // The presenter decides the switch and calls back turnAccountPwdOrMsg on this
                // view.
                presenter.turnAccountPwdOrMsg();
                break;
            case R.id.tv_loginOther:
                presenter.showThirdLogin();
                break;

            case R.id.tv_forgetPwd:
                presenter.forgetPwd();
                break;

            default:
                break;
        }
    }

    private void addForeColorSpan(TextView textView) {
        // Without LinkMovementMethod the ClickableSpan would not receive clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_black));
        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(getResources().getColor(R.color.white));
        // Styles the range from index 8 up to, but not including, the last character. Example: for
        // 20 characters that is indices 8 to 18. The text needs at least 9 characters, or the end
        // falls before the start and setSpan rejects it. The empty updateDrawState drops the
        // default link colour and underline, so the colour spans decide the look.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                presenter.showProtocol();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }

        }, 8, textView.getText().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan, 8, textView.getText().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(backgroundColorSpan, 8, textView.getText().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("login", "onDestroy: ");
        // Stops the countdown so its callbacks no longer update views after destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 启动登录页
     */
    public static void startLoginActivity(Context context, boolean isBackForward) {
        Intent intent = new Intent();
        // NEW_TASK lets any Context start the screen; isBackForward travels as an extra that
        // initView reads.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, LoginActivity.class);
        intent.putExtra("isBackForward", isBackForward);
        context.startActivity(intent);
    }

}
