/*
 * View contract for the VIP screen: reload its web page on request.
 */
package com.tordezo.weef.ui.me.vip;

import com.tordezo.weef.base.IBaseView;

public interface IVipView extends IBaseView {

	void refreshWebView();
}
