/*
 * Navigation actions the shop screen delegates: the order list and tasks.
 */
package com.tordezo.weef.ui.home.shop;

public interface IShopPresenter {
    void gotoOrder();

    void gotoTask();
}
