package com.tordezo.weef.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

/**
 * Sets the share buttons of VideoMoreDialogFragment; every one goes to onViewClicked.
 */
public class VideoMoreDialogFragment_ViewBinding implements Unbinder {
    private VideoMoreDialogFragment target;

    private View btnMomentsView;
    private View btnWeixinView;
    private View btnQqView;
    private View btnQqSpaceView;
    private View btnWeiboView;
    private View btnCancelView;

    @UiThread
    public VideoMoreDialogFragment_ViewBinding(final VideoMoreDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_moments, "field 'btnMoments' and method 'onViewClicked'");
        target.btnMoments = Utils.castView(view, R.id.btn_moments, "field 'btnMoments'", Button.class);
        btnMomentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
        target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", Button.class);
        btnWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
        target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", Button.class);
        btnQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qqSpace, "field 'btnQqSpace' and method 'onViewClicked'");
        target.btnQqSpace = Utils.castView(view, R.id.btn_qqSpace, "field 'btnQqSpace'", Button.class);
        btnQqSpaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_weibo, "field 'btnWeibo' and method 'onViewClicked'");
        target.btnWeibo = Utils.castView(view, R.id.btn_weibo, "field 'btnWeibo'", Button.class);
        btnWeiboView = view;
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
        VideoMoreDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnMoments = null;
        target.btnWeixin = null;
        target.btnQq = null;
        target.btnQqSpace = null;
        target.btnWeibo = null;
        target.btnCancel = null;

        btnMomentsView.setOnClickListener(null);
        btnMomentsView = null;
        btnWeixinView.setOnClickListener(null);
        btnWeixinView = null;
        btnQqView.setOnClickListener(null);
        btnQqView = null;
        btnQqSpaceView.setOnClickListener(null);
        btnQqSpaceView = null;
        btnWeiboView.setOnClickListener(null);
        btnWeiboView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
