package com.tordezo.weef.ui.me.invite;

/**
 * Contract for calls the invite web page makes into the app.
 */
public interface IInviteJsInterface {

    //上传通讯录授权
    void uploadContacts();
}
