package com.tordezo.weef.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

/**
 * Sets the fields of AppUpdateDialogFragment. The update and close buttons go to onViewClicked.
 */
public class AppUpdateDialogFragment_ViewBinding implements Unbinder {
    private AppUpdateDialogFragment target;

    private View btnUpdateView;
    private View ibnCloseView;

    @UiThread
    public AppUpdateDialogFragment_ViewBinding(final AppUpdateDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
        target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
        btnUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibn_close, "field 'ibnClose' and method 'onViewClicked'");
        target.ibnClose = Utils.castView(view, R.id.ibn_close, "field 'ibnClose'", ImageButton.class);
        ibnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppUpdateDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnUpdate = null;
        target.ibnClose = null;
        target.tvVersion = null;
        target.tvContent = null;

        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
        ibnCloseView.setOnClickListener(null);
        ibnCloseView = null;
    }
}
