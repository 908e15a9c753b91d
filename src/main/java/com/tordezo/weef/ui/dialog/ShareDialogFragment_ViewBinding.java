/*
 * Binds the share dialog's layout to the fragment's fields. Each of the eight buttons gets a
 * debouncing click listener that forwards to onViewClicked, while the row tr1 and the buttons btn1
 * and btn2 are only looked up. The constructor keeps each clickable view in its own field so that
 * unbind can remove its listener later. unbind clears the fragment's fields and those listeners,
 * and it works once: after that target is null and any further call throws.
 */
package com.tordezo.weef.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. A null value is what marks the bindings
     * as already cleared.
     */
    private ShareDialogFragment target;

    /**
     * These views are kept only so that unbind can remove each click listener after the fragment's
     * fields have been nulled.
     */
    private View momentsView;
    private View weixinView;
    private View qqView;
    private View qqSpaceView;
    private View weiboView;
    private View fansView;
    private View followView;
    private View cancelView;

    @UiThread
    public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
        this.target = target;

        View view;
        // Throws an exception with this description if the inflated layout has no btn_moments
        // view, so every id bound here must exist in that layout.
        view = Utils.findRequiredView(source, R.id.btn_moments, "field 'btnMoments' and method 'onViewClicked'");
        // castView throws if the view it found is not a Button.
        target.btnMoments = Utils.castView(view, R.id.btn_moments, "field 'btnMoments'", Button.class);
        momentsView = view;
        // Clicks are ignored until the previous one has been handled on the main thread, so a fast
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
        target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", Button.class);
        weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
        target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", Button.class);
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qqSpace, "field 'btnQqSpace' and method 'onViewClicked'");
        target.btnQqSpace = Utils.castView(view, R.id.btn_qqSpace, "field 'btnQqSpace'", Button.class);
        qqSpaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_weibo, "field 'btnWeibo' and method 'onViewClicked'");
        target.btnWeibo = Utils.castView(view, R.id.btn_weibo, "field 'btnWeibo'", Button.class);
        weiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining buttons use the same pattern: find the view, cast it, keep it in a field,
        // and forward its clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_fans, "field 'btnFans' and method 'onViewClicked'");
        target.btnFans = Utils.castView(view, R.id.btn_fans, "field 'btnFans'", Button.class);
        fansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
        target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views are not clickable here, so no view field is kept for them, and unbind
        // only nulls the fragment's references.
        target.tr1 = Utils.findRequiredViewAsType(source, R.id.tr1, "field 'tr1'", TableRow.class);
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialogFragment target = this.target;
        // Reached on every call after the first, because the line below clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these drops the fragment's references to the old view tree. Reading these
        // fields after onDestroyView returns null.
        target.btnMoments = null;
        target.btnWeixin = null;
        target.btnQq = null;
        target.btnQqSpace = null;
        target.btnWeibo = null;
        target.btnFans = null;
        target.btnFollow = null;
        target.btnCancel = null;
        target.tr1 = null;
        target.btn1 = null;
        target.btn2 = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // keeping a reference to the fragment.
        momentsView.setOnClickListener(null);
        momentsView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        qqSpaceView.setOnClickListener(null);
        qqSpaceView = null;
        weiboView.setOnClickListener(null);
        weiboView = null;
        fansView.setOnClickListener(null);
        fansView = null;
        followView.setOnClickListener(null);
        followView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
