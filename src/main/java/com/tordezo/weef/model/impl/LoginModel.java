/*
 * Runs the account requests: logout, SMS code request, login by SMS code or password, and password
 * reset, each through one ApiService call, Transformer.switchSchedulers and a BaseObserver. Both
 * login methods use the same login endpoint, leave the unused credential as an empty string, and
 * pass the TokenBean to an IDataCallBack. Errors are shown to the user as toasts here rather than
 * passed to the callback. Only getVerifyCode and submitPwd forward onBegin and onFinish. bindPhone
 * sends no request at all.
 */
package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.BuildConfig;
import com.tordezo.weef.R;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.SmsCodeBean;
import com.tordezo.weef.bean.TokenBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.ILoginData;

public class LoginModel implements ILoginData {
    /**
     * The token is sent as given. The caller hears only of success, and a failure passes nothing
     * on and shows no toast.
     */
    @Override
    public void exit(String token, final ICallBack callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .exit(token)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    /**
     * flag and phoneNumber go to the service unchanged.
     */
    @Override
    public void getVerifyCode(int flag, String phoneNumber, final ICallBack callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getVerifyCode(flag, phoneNumber)
                .compose(Transformer.<BaseResponse<SmsCodeBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<SmsCodeBean>>() {
                    @Override
                    public void onBegin() {
                        // onBegin and onFinish are forwarded so the caller sees when the code
                        // request starts and ends.
                        callBack.onBegin();
                    }

                    @Override
                    public void onSuccess(BaseResponse<SmsCodeBean> response) {
                        // The caller is told of success before any code is read from the response.
                        callBack.onSuccess();
                        // The SMS code is shown only in debug and inner builds
                        if (BuildConfig.BUILD_TYPE.equals("debug")){
                            ToastUtil.show("验证码：" + response.getData().getSmsCode());
                        }else if (BuildConfig.BUILD_TYPE.equals("inner")){
                            ToastUtil.show("验证码：" + response.getData().getSmsCode());
                        }else if (BuildConfig.BUILD_TYPE.equals("release")){

                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Code 10013 gets a fixed toast; any other code shows the server message
                        // as is.
                        if ((code == 10013)){
                            ToastUtil.showLong("请求验证码过于频繁，请稍后再试！");
                        }else {
                            ToastUtil.show(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag() {
                        return "getVerifyCode";
                    }
                });
    }

    /**
     * For code login, the password argument is sent as an empty string and the code fills the
     * third argument; loginByPwd does the reverse.
     */
    @Override
    public void loginByVerifyCode(String phoneNumber, String verifyCode, final IDataCallBack<TokenBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .login(phoneNumber, "", verifyCode)
                .compose(Transformer.<BaseResponse<TokenBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<TokenBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<TokenBean> response) {
                        // The token bean is passed to the caller unchecked.
                        TokenBean data = response.getData();
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // A failure shows the raw code and message in one toast and never reaches
                        // callBack.
                        ToastUtil.show("status:" + code + "message:" + message);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return "loginByCode";
                    }
                });
    }

    /**
     * The same login endpoint as code login, with the code argument left as an empty string.
     */
    @Override
    public void loginByPwd(String phoneNumber, String pwd, final IDataCallBack<TokenBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .login(phoneNumber, pwd, "")
                .compose(Transformer.<BaseResponse<TokenBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<TokenBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<TokenBean> response) {
                        TokenBean data = response.getData();
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Code 10008 shows the localized verify-code error resource. Any other
                        // code shows "code,message"; for example, 500 with message x gives
                        // "500,x".
                        if (code == 10008) {
                            ToastUtil.show(BaseApp.getsContext().getResources().getString(R.string.error_verify_code));
                        }else {
                            ToastUtil.show(code + "," + message);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return "loginByPwd";
                    }
                });
    }

    /**
     * Returns without a request and never calls callBack.
     */
    @Override
    public void bindPhone(String token, String phoneNumber, ICallBack callBack) {

    }

    /**
     * Calls the resetPwd endpoint with the phone, the code and the new password. Start and end
     * reach the caller, but errors go only to a toast.
     */
    @Override
    public void submitPwd(String phone, String code, String pwd, final ICallBack callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .resetPwd(phone, code, pwd)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onBegin() {
                        callBack.onBegin();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Same 10008 handling as loginByPwd, but other codes show the message
                        // alone, without the code.
                        if (code == 10008) {
                            ToastUtil.show(BaseApp.getsContext().getResources().getString(R.string.error_verify_code));
                        } else {
                            ToastUtil.show(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag() {
                        return "submitPwd";
                    }
                });
    }
}
