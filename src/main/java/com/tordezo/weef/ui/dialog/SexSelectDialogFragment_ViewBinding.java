/*
 * Finds the dialog's cancel view, confirm view and wheel in the inflated layout, assigns them to
 * the fragment's fields, and sends taps on the two views to onViewClicked. The constructor does
 * every lookup at once. unbind later clears the fields and listeners, and it works only once.
 */
package com.tordezo.weef.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.WheelDrawableView;

public class SexSelectDialogFragment_ViewBinding implements Unbinder {
    private SexSelectDialogFragment target;

    private View tvCancelView;
    private View tvSureView;

    @UiThread
    public SexSelectDialogFragment_ViewBinding(final SexSelectDialogFragment target, View source) {
        this.target = target;

        View view;
        // Throws an exception that names this field and method if the layout has no view with this
        // id. castView then throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // The debouncing listener ignores further clicks until the previous one has been handled
        // on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelDrawableView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SexSelectDialogFragment target = this.target;
        // Because target is cleared first, any later call stops at this check instead of clearing
        // the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvSure = null;
        target.wheelView = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // keeping a reference to the fragment.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
