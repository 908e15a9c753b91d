/*
 * Fetches QR code data from a model and pushes its image address to the view, and saves a
 * displayed image before opening another app. getQrCode needs initDataModel to have created the
 * model first. Results come back through a callback that checks the view is still attached.
 * saveQrCode writes the image view's bitmap to the system gallery, then starts a fixed launcher
 * activity in a new task.
 */
package com.tordezo.weef.ui.dialog.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.QrCodeBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IQrCodeData;
import com.tordezo.weef.model.impl.QrCodeModel;
import com.tordezo.weef.utils.PhotoUtil;

public class ServiceContactPresenter extends BasePresenter<IServiceContactView> implements IServiceContactPresenter {

    private IQrCodeData iQrCodeData;

    public ServiceContactPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iQrCodeData = new QrCodeModel();
    }

    @Override
    public void getQrCode() {
        // Begin, finish and error events are ignored, so a failed fetch leaves the image view
        // unchanged and shows no message.
        iQrCodeData.getQrCode(new IDataCallBack<QrCodeBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(QrCodeBean bean) {
                if (getView() != null)
                    getView().updateQrCode("http://assets.example/" + bean.getImgUrl());
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void saveQrCode(ImageView imageView) {
        // The image must have loaded as a BitmapDrawable; with no drawable, nothing is saved.
        if (imageView.getDrawable() == null)
            return;
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        PhotoUtil.saveToSystemGallery(context, bitmap);
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // This flag lets the launch work even when context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
