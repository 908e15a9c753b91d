package com.tordezo.weef.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

/**
 * Sets the fields of BottomConfirmDialogFragment. Both buttons go to onViewClicked, which tells
 * them apart by id.
 */
public class BottomConfirmDialogFragment_ViewBinding implements Unbinder {
    private BottomConfirmDialogFragment target;

    private View tvSureView;
    private View tvCancelView;

    @UiThread
    public BottomConfirmDialogFragment_ViewBinding(final BottomConfirmDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomConfirmDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSure = null;
        target.tvCancel = null;
        target.tvContent = null;

        tvSureView.setOnClickListener(null);
        tvSureView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
