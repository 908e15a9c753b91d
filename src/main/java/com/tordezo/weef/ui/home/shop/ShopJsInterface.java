/*
 * Bridge object that web pages call as "WeAppMarket". Most methods parse a JSON string from the
 * page and start a native screen using mContext from BaseJsInterface. setCoinDetailUrl only stores
 * a URL and style, and gotoCoinDetail uses them later. The page must therefore call
 * setCoinDetailUrl on this instance before gotoCoinDetail does anything. Methods marked
 * @JavascriptInterface are called from WebView's script bridge, not from the UI thread.
 */
package com.tordezo.weef.ui.home.shop;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.weef.base.BaseJsInterface;
import com.tordezo.weef.bean.ShippingAddressBean;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.ui.home.orderdetail.OrderDetailActivity;
import com.tordezo.weef.ui.home.task.TaskActivity;
import com.tordezo.weef.ui.me.detail.address.ShippingAddressActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopJsInterface extends BaseJsInterface implements IShopJsInterface {
    /**
     * Empty means the page has not set it yet, and gotoCoinDetail checks for that.
     */
    private String coinDetailUrl = "";
    /**
     * Passed through to PureH5Activity unchanged. It stays 0 until a message supplies a "style".
     */
    private int style = 0;

    public ShopJsInterface(Context context) {
        super(context);
    }

    @JavascriptInterface
    @Override
    public void gotoReceivingAddress(String msg) {
        // Stays empty if parsing fails or the key is absent. The bean is then null, but the
        // address screen still opens.
        String address = "";
        try {
            JSONObject object = new JSONObject(msg);
            // getString returns the value's JSON text whether "address" is a string or a nested
            // object. GsonHelper then maps that text to ShippingAddressBean.
            address = object.getString("address");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ShippingAddressBean addressBean = null;
        if(!TextUtils.isEmpty(address)){
            addressBean = GsonHelper.toObject(address,ShippingAddressBean.class);
        }
        ShippingAddressActivity.startShippingAddress(mContext,addressBean);
    }

    @JavascriptInterface
    @Override
    public void gotoGoodsDetail(String message) {
        // Unlike the other goto methods, a missing or malformed "url" or "type" throws before the
        // start call, so no screen opens. For example, {"url":"u","type":1} opens the goods page
        // with a share button.
        try {
            JSONObject object = new JSONObject(message);
            String url = object.getString("url");
            int type = object.getInt("type");
            Log.i("ShopJsInterface", "gotoGoodsDetail: "+ url +"type:"+ type);
            GoodsDetailActivity.startGoodsDetailActivity(mContext,url,type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void gotoOrderConfirm(String message) {
        // If the message does not parse or lacks "url", the screen still starts, with an empty
        // url.
        String url = "";
        try {
            JSONObject object = new JSONObject(message);
            url = object.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OrderConfirmActivity.startOrderConfirmActivity(mContext,url);

    }

    @JavascriptInterface
    @Override
    public void gotoOrderDetail(String message) {
        // Same fallback as gotoOrderConfirm: parse failure still opens the order detail screen,
        // with an empty url.
        String url = "";
        try {
            JSONObject object = new JSONObject(message);
            url = object.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OrderDetailActivity.startOrderDetailActivity(mContext,url);

    }

    @JavascriptInterface
    @Override
    public void setCoinDetailUrl(String msg){
        // "url" is assigned before "style" is read. For {"url":"u"}, coinDetailUrl becomes "u",
        // getInt then throws, and style keeps its previous value, such as 0.
        try {
            JSONObject object = new JSONObject(msg);
            coinDetailUrl = object.getString("url");
            style = object.getInt("style");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void gotoCoinDetail(){
        // Does nothing until setCoinDetailUrl has stored a non-empty url.
        if(!TextUtils.isEmpty(coinDetailUrl)){
            PureH5Activity.startPureH5Activity(mContext,coinDetailUrl,style);
        }
    }

    @JavascriptInterface
    @Override
    public void gotoTask() {
        // Takes no message and always opens the task screen.
        TaskActivity.startTaskActivity(mContext);
    }
}
