/*
 * Actions the login screen hands to its presenter: password or code login, code request, mode
 * switch, protocol and third-party login.
 */
package com.tordezo.weef.ui.login;

public interface ILoginPresenter {
    void loginByPwd(String username, String pwd);

    void loginByMsg(String username, String code);

    void forgetPwd();

    void turnAccountPwdOrMsg();

    void getVerifyCode(String phone_num);

    void showProtocol();

    void showThirdLogin();
}
