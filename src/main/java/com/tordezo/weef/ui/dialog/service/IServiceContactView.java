/*
 * View contract through which a presenter hands back the QR image address to display.
 */
package com.tordezo.weef.ui.dialog.service;

import com.tordezo.weef.base.IBaseView;

public interface IServiceContactView extends IBaseView {
    void updateQrCode(String imgUrl);
}
