/*
 * Shows a QR image in a centered, full-width dialog that cannot be cancelled, and lets the user
 * save the image or close the dialog. Once the view exists, its presenter requests the QR code.
 * The result comes back through updateQrCode and is drawn into the image view. The save button
 * passes that same image view to a listener set from outside, not to the presenter, so the host
 * must call setListener before a tap for the save to do anything.
 */
package com.tordezo.weef.ui.dialog.service;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseDialogFragment;

public class ServiceContactDialogFragment extends BaseDialogFragment<IServiceContactView, ServiceContactPresenter> implements IServiceContactView {

    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.btn_weixin)
    Button btnWeixin;
    @BindView(R.id.ibn_close)
    ImageButton ibnClose;

    /**
     * Optional callback supplied by the host; while it is null, the save button does nothing.
     */
    PermissionListener listener;

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    public static ServiceContactDialogFragment newInstance() {
        Bundle args = new Bundle();
        ServiceContactDialogFragment fragment = new ServiceContactDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewCreated() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.PopupWindow);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // The layout takes the screen's full pixel width and keeps the height already held in the
        // window attributes.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        // Back presses and outside touches cannot dismiss the dialog; in this class only the close
        // button calls dismiss.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void createInit() {

    }

    @Override
    public void initPresenter() {
        // The host activity becomes the presenter's context, which it later uses to write to the
        // gallery and start another app.
        presenter = new ServiceContactPresenter(getActivity());
    }

    @Override
    public void initView(View mView) {
        presenter.getQrCode();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_dialog_service_contact;
    }

    @OnClick({R.id.btn_weixin, R.id.ibn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_weixin:
                if (listener != null)
                    listener.saveQrCode(ivWeixin);
                break;
            case R.id.ibn_close:
                dismiss();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void updateQrCode(String imgUrl) {
        // Loads the address into the image view; the save action later reads that view's drawable,
        // so saving before the load finishes finds nothing.
        GlideUtil.set(this, imgUrl, ivWeixin);
    }

    public interface PermissionListener {
        void saveQrCode(ImageView imageView);
    }
}
