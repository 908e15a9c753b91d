/*
 * Connects PreViewDubActivity to its layout: the constructor looks up each view by resource id,
 * stores it in a field of the activity, and hooks six of them to the activity's single
 * onViewClicked handler. Those six clickable views are also kept in this object's own fields,
 * because unbind needs them to detach the listeners after it has cleared the activity's
 * references. Construction must happen after the activity's content view is set, since every
 * lookup runs against the already inflated hierarchy. Unbind may be called once; a second call
 * throws.
 */
package com.tordezo.weef.ui.dub.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.DrawableCenterButton;

public class PreViewDubActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. Unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private PreViewDubActivity target;

    /**
     * These six fields each keep one view that got a click listener, so unbind can remove each
     * listener later even though the matching activity fields have been cleared by then.
     */
    private View privateClickView;
    private View hideScoreClickView;
    private View saveClickView;
    private View publishClickView;
    private View contentClickView;
    private View takeVipClickView;

    @UiThread
    public PreViewDubActivity_ViewBinding(PreViewDubActivity target) {
        // Searches from the window's decor view, so any id anywhere under the activity's window is
        // found, the toolbar included. Calling this before the content view is set would make the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreViewDubActivity_ViewBinding(final PreViewDubActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. It holds the raw view long enough to cast it into the
        // activity field, remember it for unbind and attach the listener.
        View view;
        target.constraintVideo = Utils.findRequiredViewAsType(source, R.id.constraint_video, "field 'constraintVideo'", ConstraintLayout.class);
        target.ibnLeft = Utils.findRequiredViewAsType(source, R.id.ibn_left, "field 'ibnLeft'", ImageButton.class);
        target.toolbarDub = Utils.findRequiredViewAsType(source, R.id.toolbar_dub, "field 'toolbarDub'", Toolbar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
        target.tvFluency = Utils.findRequiredViewAsType(source, R.id.tv_fluency, "field 'tvFluency'", TextView.class);
        target.ivFluency = Utils.findRequiredViewAsType(source, R.id.iv_fluency, "field 'ivFluency'", ImageView.class);
        target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
        target.ivAccuracy = Utils.findRequiredViewAsType(source, R.id.iv_accuracy, "field 'ivAccuracy'", ImageView.class);
        target.constraintAccuracy = Utils.findRequiredViewAsType(source, R.id.constraint_accuracy, "field 'constraintAccuracy'", ConstraintLayout.class);
        target.constraintComplete = Utils.findRequiredViewAsType(source, R.id.constraint_complete, "field 'constraintComplete'", ConstraintLayout.class);
        target.constraintFluency = Utils.findRequiredViewAsType(source, R.id.constraint_fluency, "field 'constraintFluency'", ConstraintLayout.class);
        target.tvOtherWay = Utils.findRequiredViewAsType(source, R.id.tv_otherWay, "field 'tvOtherWay'", TextView.class);
        // The share-channel checkboxes are looked up by ids with a btn_ prefix while their fields
        // use cb. The id, not the field name, is what must match the layout.
        target.cbMoments = Utils.findRequiredViewAsType(source, R.id.btn_moments, "field 'cbMoments'", CheckBox.class);
        target.cbWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'cbWeixin'", CheckBox.class);
        target.cbQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'cbQq'", CheckBox.class);
        target.cbQqSpace = Utils.findRequiredViewAsType(source, R.id.btn_qqSpace, "field 'cbQqSpace'", CheckBox.class);
        target.cbWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'cbWeibo'", CheckBox.class);
        target.cbFans = Utils.findRequiredViewAsType(source, R.id.btn_fans, "field 'cbFans'", CheckBox.class);
        target.cbFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'cbFollow'", CheckBox.class);
        // Clickable views are found as plain views first and cast separately, so one reference
        // serves the typed field, the saved click view and the listener. The description names
        // both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.btn_private, "field 'btnPrivate' and method 'onViewClicked'");
        target.btnPrivate = Utils.castView(view, R.id.btn_private, "field 'btnPrivate'", DrawableCenterButton.class);
        privateClickView = view;
        // The debouncing listener drops a second click that arrives before the first is
        // dispatched. A double tap on any of the six clickable views therefore reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each clickable view routes here with itself as the argument. onViewClicked must
                // use the view it receives to tell the six views apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hideScore, "field 'btnHideScore' and method 'onViewClicked'");
        target.btnHideScore = Utils.castView(view, R.id.btn_hideScore, "field 'btnHideScore'", DrawableCenterButton.class);
        hideScoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
        target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
        publishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMoments = Utils.findRequiredViewAsType(source, R.id.iv_moments, "field 'ivMoments'", ImageView.class);
        target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
        target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
        target.ivQqSpace = Utils.findRequiredViewAsType(source, R.id.iv_qqSpace, "field 'ivQqSpace'", ImageView.class);
        target.ivWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
        target.ivFans = Utils.findRequiredViewAsType(source, R.id.iv_fans, "field 'ivFans'", ImageView.class);
        target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        target.cslVip = Utils.findRequiredViewAsType(source, R.id.csl_vip, "field 'cslVip'", ConstraintLayout.class);
        target.cslFresh = Utils.findRequiredViewAsType(source, R.id.csl_fresh, "field 'cslFresh'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
        target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        contentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_takeVip, "field 'tvTakeVip' and method 'onViewClicked'");
        target.tvTakeVip = Utils.castView(view, R.id.tv_takeVip, "field 'tvTakeVip'", TextView.class);
        takeVipClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup. If any earlier required lookup threw, the activity is left partly bound,
        // and no listener after the failing view is attached.
        target.ivCheckGrade = Utils.findRequiredViewAsType(source, R.id.iv_checkGrade, "field 'ivCheckGrade'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreViewDubActivity target = this.target;
        // Guards against a double unbind. The first call nulls the field, so a second call throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field loop, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        target.constraintVideo = null;
        target.ibnLeft = null;
        target.toolbarDub = null;
        target.tvScore = null;
        target.tvEvaluate = null;
        target.tvComplete = null;
        target.ivComplete = null;
        target.tvFluency = null;
        target.ivFluency = null;
        target.tvAccuracy = null;
        target.ivAccuracy = null;
        target.constraintAccuracy = null;
        target.constraintComplete = null;
        target.constraintFluency = null;
        target.tvOtherWay = null;
        target.cbMoments = null;
        target.cbWeixin = null;
        target.cbQq = null;
        target.cbQqSpace = null;
        target.cbWeibo = null;
        target.cbFans = null;
        target.cbFollow = null;
        target.btnPrivate = null;
        target.btnHideScore = null;
        target.tvSave = null;
        target.btnPublish = null;
        target.ivMoments = null;
        target.ivWeixin = null;
        target.ivQq = null;
        target.ivQqSpace = null;
        target.ivWeibo = null;
        target.ivFans = null;
        target.ivFollow = null;
        target.cslVip = null;
        target.cslFresh = null;
        target.tvContent = null;
        target.tvTakeVip = null;
        target.ivCheckGrade = null;

        // Listeners are detached through the saved views rather than the activity fields, because
        // those fields were just set to null above and reading them here would throw
        // NullPointerException.
        privateClickView.setOnClickListener(null);
        privateClickView = null;
        hideScoreClickView.setOnClickListener(null);
        hideScoreClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;
        publishClickView.setOnClickListener(null);
        publishClickView = null;
        contentClickView.setOnClickListener(null);
        contentClickView = null;
        takeVipClickView.setOnClickListener(null);
        takeVipClickView = null;
    }
}
