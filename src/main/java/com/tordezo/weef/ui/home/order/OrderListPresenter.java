package com.tordezo.weef.ui.home.order;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.utils.PhotoUtil;

/**
 * The order list is a web page; the presenter only saves the service QR code shown in the dialog
 * and then opens WeChat, the same way ServiceContactPresenter does.
 */
public class OrderListPresenter extends BasePresenter<IOrderListView> implements IOrderListPresenter {

    public OrderListPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {

    }

    @Override
    public void saveQrCode(ImageView imageView) {
        if (imageView.getDrawable() == null)
            return;
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        PhotoUtil.saveToSystemGallery(context, bitmap);
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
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
