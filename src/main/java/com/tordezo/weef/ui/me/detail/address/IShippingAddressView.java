/*
 * View contract for the address screen: open the region picker and leave after saving.
 */
package com.tordezo.weef.ui.me.detail.address;

import com.tordezo.weef.base.IBaseView;

public interface IShippingAddressView extends IBaseView{

    void showCitySelector();
    void back();
}
