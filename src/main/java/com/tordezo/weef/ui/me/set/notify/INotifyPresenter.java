/*
 * Notification toggle actions: a per-type remote switch, a local chat flag, and loading the
 * current states.
 */
package com.tordezo.weef.ui.me.set.notify;

public interface INotifyPresenter {
    void setNotifyStatus(int type,int status);
    void setIMStatus(int status);
    void getNotifyStatus();
}
