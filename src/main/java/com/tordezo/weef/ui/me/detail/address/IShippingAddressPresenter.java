/*
 * Contract for saving a shipping address from its four entered fields.
 */
package com.tordezo.weef.ui.me.detail.address;

public interface IShippingAddressPresenter {

    void saveAddress(String name,String phone,String shipping,String detail);
}
