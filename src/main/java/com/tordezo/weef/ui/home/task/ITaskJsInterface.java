/*
 * Contract for the native screen jumps that the task web page can trigger; TaskJsInterface
 * implements it, and the two String methods take a JSON message.
 */
package com.tordezo.weef.ui.home.task;

public interface ITaskJsInterface {
    /**
     * 跳转到修改资料页
     */
    void gotoUserEdit();

    /**
     * 跳转首页
     */
    void goHome();

    /**
     * 跳转到签到页
     */
    void gotoCheckIn();

    /**
     * 跳转到更多人页
     */
    void gotoMoreFriend();

    /**
     * 跳转动态页
     */
    void gotoDynamic();

    /**
     * 跳转到video页
     */
    void gotoVideo(String msg);

    /**
     * 跳转到album页
     */
    void gotoAlbum(String msg);
}
