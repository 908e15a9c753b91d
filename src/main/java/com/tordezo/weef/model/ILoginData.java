/*
 * Contract for the account flows: password or verification-code login returning a TokenBean,
 * requesting a code, logging out with a refresh token, setting a password and binding a phone
 * number.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.TokenBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;

public interface ILoginData {

    void loginByPwd(String phone, String pWord, IDataCallBack<TokenBean> callBack);

    void loginByVerifyCode(String phone, String verifyCode, IDataCallBack<TokenBean> callBack);

    void getVerifyCode(int type, String phone, ICallBack callBack);

    void exit(String refresh_token, ICallBack callBack);

    void submitPwd(String phone, String code, String pwd, ICallBack callBack);

    void bindPhone(String phone, String code, ICallBack callBack);
}
