/*
 * View contract for the shop screen, adding nothing to IBaseView.
 */
package com.tordezo.weef.ui.home.shop;

import com.tordezo.weef.base.IBaseView;

public interface IShopView extends IBaseView{
}
