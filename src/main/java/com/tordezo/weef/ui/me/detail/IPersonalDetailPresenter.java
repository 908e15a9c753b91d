/*
 * Declares a personal-detail presenter's operations; updateAvatar takes a local file path, such as
 * the cropped image from AvatarActivity.
 */
package com.tordezo.weef.ui.me.detail;

public interface IPersonalDetailPresenter {
    void updateUserDetail(int type, String content);

    //选择学校
    void gotoSchool(String school);

    //选择收货地址
    void gotoAddress();

    void getUserDetail();

    void checkAvatar();

    void updateAvatar(String path);

    void getShippingAddress();
}
