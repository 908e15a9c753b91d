/*
 * Presenter behind the address screen. saveAddress drops a phone that is not 11 characters long,
 * then sends the fields to UserModel as an add or an update. The choice depends on flag, and the
 * update also carries the stored id. On success the view is told to go back.
 */
package com.tordezo.weef.ui.me.detail.address;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.UserModel;

public class ShippingAddressPresenter extends BasePresenter<IShippingAddressView> implements IShippingAddressPresenter {

    private IUserData iUserData;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * 0 until the activity calls setFlag. With 0, saveAddress does nothing.
     */
    private int flag;

    public static final int FLAG_ADD = 1;

    public static final int FLAG_UPDATE = 2;

    /**
     * Used only in update mode, where it is set from the bean before any save.
     */
    private long id;

    public void setId(long id) {
        this.id = id;
    }

    public ShippingAddressPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        // Must run before saveAddress, because addAddress and updateAddress call iUserData.
        iUserData = new UserModel();
    }

    @Override
    public void saveAddress(String name, String phone, String shipping, String detail) {
        // An exact length check: a 10- or 12-character phone returns here without calling the
        // model or notifying the view.
        if (phone.length() != 11)
            return;
        if (flag == FLAG_ADD) {
            addAddress(name, phone, shipping, detail);
        } else if (flag == FLAG_UPDATE) {
            updateAddress(id, name, phone, shipping, detail);
        }
    }

    public void addAddress(String name, String phone, String shipping, String detail) {
        iUserData.addShippingAddress(name, phone, shipping, detail, new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }

            // Only success has an effect. Begin, finish and error are no-ops, so a failed request
            // leaves the screen open as it is.
            @Override
            public void onSuccess() {
                // The view may already be gone when the callback arrives; back() then finishes the
                // screen with RESULT_OK.
                if (getView() != null) {
                    getView().back();
                }
            }
        });
    }

    public void updateAddress(long id, String name, String phone, String shipping, String detail) {
        // Sends the id that setId stored, together with the four fields.
        iUserData.updateShippingAddress(id, name, phone, shipping, detail, new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess() {
                if (getView() != null) {
                    getView().back();
                }
            }
        });
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
