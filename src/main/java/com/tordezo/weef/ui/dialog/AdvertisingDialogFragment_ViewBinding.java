package com.tordezo.weef.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

/**
 * Sets the fields of AdvertisingDialogFragment. The image and the close button go to
 * onViewClicked.
 */
public class AdvertisingDialogFragment_ViewBinding implements Unbinder {
    private AdvertisingDialogFragment target;

    private View ivAdvertisingView;
    private View ibnCloseView;

    @UiThread
    public AdvertisingDialogFragment_ViewBinding(final AdvertisingDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_advertising, "field 'ivAdvertising' and method 'onViewClicked'");
        target.ivAdvertising = Utils.castView(view, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
        ivAdvertisingView = view;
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
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertisingDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAdvertising = null;
        target.ibnClose = null;

        ivAdvertisingView.setOnClickListener(null);
        ivAdvertisingView = null;
        ibnCloseView.setOnClickListener(null);
        ibnCloseView = null;
    }
}
