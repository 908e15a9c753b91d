/*
 * Settings actions the settings screen invokes: play preference, cache size and clearing, the
 * notification screen, logout.
 */
package com.tordezo.weef.ui.me.set;

public interface ISettingPresenter {
    /**
     * 设置非wifi播放
     */
    void setWifiPlay(boolean b);

    /**
     * 计算缓存
     */
    void calculateCache();

    /**
     * 去通知
     */
    void gotoNotify();

    /**
     * 清除缓存
     */
    void clearCache();

    /**
     * 退出登录
     */
    void exit();

}
