/*
 * Declares the calls shop web pages make into the app. The String arguments are JSON messages.
 */
package com.tordezo.weef.ui.home.shop;

public interface IShopJsInterface {
    void gotoGoodsDetail(String message);

    void gotoOrderDetail(String message);

    void gotoOrderConfirm(String message);

    void gotoReceivingAddress(String msg);

    void setCoinDetailUrl(String msg);

    void gotoCoinDetail();

    void gotoTask();

}
