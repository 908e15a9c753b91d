package com.tordezo.weef.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

/**
 * Sets the fields of PhotoSelectDialogFragment. All three entries go to onViewClicked.
 */
public class PhotoSelectDialogFragment_ViewBinding implements Unbinder {
    private PhotoSelectDialogFragment target;

    private View tvTakePhotoView;
    private View tvSelectPhotoView;
    private View btnCancelView;

    @UiThread
    public PhotoSelectDialogFragment_ViewBinding(final PhotoSelectDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_takePhoto, "field 'tvTakePhoto' and method 'onViewClicked'");
        target.tvTakePhoto = Utils.castView(view, R.id.tv_takePhoto, "field 'tvTakePhoto'", TextView.class);
        tvTakePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selectPhoto, "field 'tvSelectPhoto' and method 'onViewClicked'");
        target.tvSelectPhoto = Utils.castView(view, R.id.tv_selectPhoto, "field 'tvSelectPhoto'", TextView.class);
        tvSelectPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoSelectDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTakePhoto = null;
        target.tvSelectPhoto = null;
        target.btnCancel = null;

        tvTakePhotoView.setOnClickListener(null);
        tvTakePhotoView = null;
        tvSelectPhotoView.setOnClickListener(null);
        tvSelectPhotoView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
