/*
 * Carries one int flag; BaseObserver posts it with response status codes.
 */
package com.tordezo.baselib.event;

public class LoginMessageEvent {
    private final int flag;

    public LoginMessageEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
