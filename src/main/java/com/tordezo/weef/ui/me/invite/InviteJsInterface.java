package com.tordezo.weef.ui.me.invite;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.tordezo.weef.base.BaseJsInterface;

/**
 * Bridge object exposed to the invite page. It forwards uploadContacts to the listener set by the
 * activity.
 */
public class InviteJsInterface extends BaseJsInterface implements IInviteJsInterface {

    LoadContactsListener listener;

    /**
     * 通讯录授权回调
     *
     * @param listener
     */
    public void setListener(LoadContactsListener listener) {
        this.listener = listener;
    }

    public InviteJsInterface(Context context) {
        super(context);
    }

    public interface LoadContactsListener {
        void load();
    }

    @Override
    @JavascriptInterface
    public void uploadContacts() {
        listener.load();
    }
}
