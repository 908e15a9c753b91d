/*
 * Turns the shop screen's order and task buttons into navigation by starting activities with the
 * context from BasePresenter. It has no data model or loading state. The login check happens in
 * ShopActivity before these are called.
 */
package com.tordezo.weef.ui.home.shop;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.ui.home.order.OrderListActivity;
import com.tordezo.weef.ui.home.task.TaskActivity;

public class ShopPresenter extends BasePresenter<IShopView> implements IShopPresenter {

    public ShopPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void gotoOrder() {
        // Opens the order list with no extras. The caller has already ensured login.
        OrderListActivity.startOrderListActivity(context);

    }

    @Override
    public void gotoTask() {
        // Same destination that ShopJsInterface.gotoTask opens from the page.
        TaskActivity.startTaskActivity(context);
    }
}
