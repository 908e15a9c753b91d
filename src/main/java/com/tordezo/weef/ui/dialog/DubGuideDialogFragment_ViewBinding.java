package com.tordezo.weef.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

/**
 * Sets the guide image of DubGuideDialogFragment, whose click closes the dialog.
 */
public class DubGuideDialogFragment_ViewBinding implements Unbinder {
    private DubGuideDialogFragment target;

    private View ivGuideView;

    @UiThread
    public DubGuideDialogFragment_ViewBinding(final DubGuideDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_guide, "field 'ivGuide' and method 'onViewClicked'");
        target.ivGuide = Utils.castView(view, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
        ivGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DubGuideDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGuide = null;

        ivGuideView.setOnClickListener(null);
        ivGuideView = null;
    }
}
