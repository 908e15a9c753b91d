/*
 * Declares the single action that claims VIP status with an invite code.
 */
package com.tordezo.weef.ui.me.vip;

public interface IVipPresenter {
	void takeVip(String inviteCode);
}
