/*
 * Hosts the order list as a web page in a WebView and gives that page native callbacks through
 * OrderJsInterface. The toolbar's right button opens a customer-service dialog. A save-QR-code
 * request from that dialog goes through a storage-permission check, which saves at once through
 * the presenter, requests the permission and saves in onRequestPermissionsResult, or shows a tip
 * that leads to system settings. The activity is added to BaseApp.h5List in initView and removed
 * in onDestroy.
 */
package com.tordezo.weef.ui.home.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.tordezo.baselib.util.SystemAppUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.ui.dialog.CenterConfirmDialogFragment;
import com.tordezo.weef.ui.dialog.service.ServiceContactDialogFragment;
import com.tordezo.weef.utils.WebViewUtil;

public class OrderListActivity extends BaseActivity<IOrderListView, OrderListPresenter> implements IOrderListView {
    @BindView(R.id.wv_orderList)
    WebView wvOrderList;
    /**
     * Holds the ImageView from the last save request so that the permission callback, which
     * arrives later, can save it.
     */
    ImageView imageView;
    private static final int PERMISSION_CODE = 1001;
    /**
     * True while the settings tip dialog is showing, so repeated save requests do not stack more
     * copies of it.
     */
    private boolean showSetDialog = false;

    @Override
    public void initPresenter() {
        presenter = new OrderListPresenter(this);
    }

    @Override
    public int setLayout(int layoutId) {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        BaseApp.h5List.add(this);
        initToolbar(getResources().getString(R.string.shop_my_order), R.drawable.order_service_black, "");
        ibn_toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceDialog();
            }
        });

        WebViewUtil.setCookie("https://h5.shop.example/order/list");
        wvOrderList.loadUrl("https://h5.shop.example/order/list");
        WebViewUtil.setDefaultSetting(wvOrderList);

        OrderJsInterface oji = new OrderJsInterface(this);
        // Page scripts reach the interface's @JavascriptInterface methods through a global object
        // named WeAppOrder, so this name must match the one the page uses.
        wvOrderList.addJavascriptInterface(oji, "WeAppOrder");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An existing instance that receives a new intent reloads the page, which refreshes the
        // list.
        wvOrderList.reload();
    }

    @Override
    public void initData() {

    }

    /**
     * Starts the screen with a plain explicit intent that carries no extras.
     */
    public static void startOrderListActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OrderListActivity.class);
        context.startActivity(intent);
    }

    public void showServiceDialog() {
        ServiceContactDialogFragment serviceDialog = ServiceContactDialogFragment.newInstance();
        serviceDialog.setListener(new ServiceContactDialogFragment.PermissionListener() {
            @Override
            public void saveQrCode(ImageView imageView) {
                checkPermission(imageView);
            }
        });
        serviceDialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.h5List.remove(this);
    }

    private void checkPermission(ImageView imageView) {
        this.imageView = imageView;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //曾被拒绝过，提示去设置里开启
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showSetTip();
            } else {//第一次
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
            }
        } else {//有权限可以存储
            presenter.saveQrCode(imageView);
        }
    }

    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked because this code requests exactly one permission. A
        // denial leaves the image unsaved and shows no message.
        if (PERMISSION_CODE == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//申请成功
                presenter.saveQrCode(imageView);
            }
        }
    }

    public void showSetTip() {
        final CenterConfirmDialogFragment dialog;
        if (!showSetDialog) {

            dialog = CenterConfirmDialogFragment.newInstance(R.drawable.dialog_address_book_tip, getResources().getString(R.string.dialog_qrcode_tip), getResources().getString(R.string.dialog_qrcode_tip_content),
                    getResources().getString(R.string.set), getResources().getString(R.string.cancel));
            // Both the settings and cancel buttons dismiss the dialog and clear the flag, so a
            // later save request can show the tip again.
            dialog.setSureListener(() -> {
                SystemAppUtil systemAppUtil = new SystemAppUtil(OrderListActivity.this);
                systemAppUtil.gotoPermissionPage();
                dialog.dismiss();
                showSetDialog = false;
            });

            dialog.setCancelListener(() -> {
                showSetDialog = false;
                dialog.dismiss();
            });
            dialog.show(this.getSupportFragmentManager(), "SetDialog");
            showSetDialog = true;
        }
    }

    /**
     * This screen shows no loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
