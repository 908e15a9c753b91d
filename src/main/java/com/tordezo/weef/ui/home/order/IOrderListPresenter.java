/*
 * Presenter call that saves the QR code image held by an ImageView.
 */
package com.tordezo.weef.ui.home.order;

import android.widget.ImageView;

public interface IOrderListPresenter {
    void saveQrCode(ImageView imageView);
}
