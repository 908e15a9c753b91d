/*
 * Contract for the Me screen's presenter: opening the screen's many destinations, loading user and
 * VIP data, showing the like dialog, and updating the avatar from a file path.
 */
package com.tordezo.weef.ui.me;

public interface IMePresenter {

    void gotoBook();

    void gotoWithdraw();

    void showLikeDialog();

    void gotoHelp();

    void gotoFavourite();

    void gotoDraft();

    void gotoAvatar();

    void gotoPersonalDetail();

    void gotoFans();

    void gotoWallet();

    void gotoSetting();

    void gotoVip();

    void gotoAboutUs();

    void gotoDub();

    void getUserInfo();

    void gotoTask();

    void gotoPhoto();

    void getVipInfo();

    void gotoFollow();

    void gotoInvite();

    void gotoLogin();

    void updateAvatar(String path);

    void gotoShop();

    void gotoNews();
}
