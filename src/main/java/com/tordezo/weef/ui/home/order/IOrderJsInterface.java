/*
 * Actions that a web order page can call back into the app for.
 */
package com.tordezo.weef.ui.home.order;

public interface IOrderJsInterface {

    void gotoOrderDetail(String json);

    void gotoMarket();

    void gotoGoodsDetail(String json);
}
