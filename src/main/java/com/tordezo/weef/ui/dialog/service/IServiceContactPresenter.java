/*
 * Contract for a presenter that fetches a QR code image and saves a displayed one.
 */
package com.tordezo.weef.ui.dialog.service;

import android.widget.ImageView;

public interface IServiceContactPresenter {
    void getQrCode();

    void saveQrCode(ImageView imageView);
}
