package com.tordezo.weef.model;

import com.tordezo.weef.callback.ICallBack;

public interface ISignInData {

    /**
     * Takes process as an int and time as a String.
     */
    void openNotification(int process, String time, ICallBack callBack);
}
