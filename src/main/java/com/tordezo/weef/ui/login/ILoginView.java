/*
 * Callbacks that drive the login screen: messages, login-mode switch, third-party dialog, code
 * countdown, protocol display and login-button state.
 */
package com.tordezo.weef.ui.login;

import com.tordezo.weef.base.IBaseView;

public interface ILoginView extends IBaseView {

    void showMsg(String msg);

    void turnAccountPwdOrMsg();

    /**
     * 显示三方登录方式
     */
    void showThirdLogin();

    /**
     * 显示倒计时
     */
    void showCountDown();

    /**
     * 显示用户协议
     */
    void showProtocol();

    /**
     * 设置登录按钮状态激活/不激活
     */
    void setLoginBtn(boolean isActive);
}
