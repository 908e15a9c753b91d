/*
 * Takes share requests from the VIP page's script and keeps the invite code and a platform flag
 * for VipActivity to read. It then hands the raw message to the base class's share routine.
 */
package com.tordezo.weef.ui.me.vip;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tordezo.weef.base.BaseJsInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class VipJsInterface extends BaseJsInterface implements IVipJsInterface{
	private String inviteCode;
	private boolean isWeiXin = false;

	public VipJsInterface(Context context) {
		super(context);
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public boolean isWeiXin() {
		return isWeiXin;
	}

	public void setWeiXin(boolean weiXin) {
		isWeiXin = weiXin;
	}

	@JavascriptInterface
	@Override
	public void shareWithInviteCode(String msg) {
		Log.i("vip", "shareWithInviteCode: " + msg);
		try {
			JSONObject object = new JSONObject(msg);
			inviteCode = object.has("inviteCode") ? object.getString("inviteCode") : "";
			// A missing or non-numeric platform throws here and leaves isWeiXin at its earlier
			// value, but inviteCode has already been updated.
			int platform = object.getInt("platform");
			if (platform == 1 || platform == 2) {
				isWeiXin = true;
			} else {
				isWeiXin = false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The share still runs when the message failed to parse.
		shareToPlatform(msg);
	}
}
