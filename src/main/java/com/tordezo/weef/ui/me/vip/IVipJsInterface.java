/*
 * Declares the one method a VIP web page's script calls to request a share.
 */
package com.tordezo.weef.ui.me.vip;

public interface IVipJsInterface {
	void shareWithInviteCode(String msg);
}
