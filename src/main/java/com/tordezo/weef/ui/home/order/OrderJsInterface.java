/*
 * Exposes native callbacks to the order page's JavaScript. Each goto method except gotoMarket
 * parses the JSON string the page passes and opens the matching native screen, while gotoMarket
 * finishes the hosting activity. The constructor's context is used for navigation and must be an
 * Activity for the cast in gotoMarket to succeed.
 */
package com.tordezo.weef.ui.home.order;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.tordezo.weef.base.BaseJsInterface;
import com.tordezo.weef.ui.home.orderdetail.OrderDetailActivity;
import com.tordezo.weef.ui.home.shop.GoodsDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderJsInterface extends BaseJsInterface implements IOrderJsInterface {

    public OrderJsInterface(Context context) {
        super(context);
    }

    @JavascriptInterface
    @Override
    public void gotoOrderDetail(String json) {
        String detailUrl = "";
        // If the JSON is malformed or lacks "url", the exception is only logged and the detail
        // screen still starts, with an empty address.
        try {
            JSONObject jsonObject = new JSONObject(json);
            detailUrl = jsonObject.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OrderDetailActivity.startOrderDetailActivity(mContext, detailUrl);
    }

    @JavascriptInterface
    @Override
    public void gotoMarket() {
        ((Activity)mContext).finish();
    }

    @JavascriptInterface
    @Override
    public void gotoGoodsDetail(String json) {
        String detailUrl = "";
        int type = 0;
        // Either missing key leaves the defaults in place: an empty url and a type of 0.
        try {
            JSONObject jsonObject = new JSONObject(json);
            detailUrl = jsonObject.getString("url");
            type = jsonObject.getInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GoodsDetailActivity.startGoodsDetailActivity(mContext, detailUrl, type);
    }
}
