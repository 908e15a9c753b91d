/*
 * Looks up each view that MyWorkActivity marks with @BindView by its id, assigns it to the
 * activity's field, and clears those fields again on unbind.
 */
package com.tordezo.weef.ui.me.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.ClearEditText;
import com.tordezo.weef.view.FixSwipeRefreshLayout;

public class MyWorkActivity_ViewBinding implements Unbinder {
    private MyWorkActivity target;

    @UiThread
    public MyWorkActivity_ViewBinding(MyWorkActivity target) {
        // With no root given, the lookup searches the activity's whole window, starting at its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWorkActivity_ViewBinding(MyWorkActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is of another class; the
        // quoted string names the field in that error.
        target.cetWork = Utils.findRequiredViewAsType(source, R.id.cet_work, "field 'cetWork'", ClearEditText.class);
        target.rcvWork = Utils.findRequiredViewAsType(source, R.id.rcv_work, "field 'rcvWork'", RecyclerView.class);
        target.srlWork = Utils.findRequiredViewAsType(source, R.id.srl_work, "field 'srlWork'", FixSwipeRefreshLayout.class);
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWorkActivity target = this.target;
        // A second unbind throws instead of doing nothing, which exposes a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so the binding holds no reference
        // to the activity afterward.
        this.target = null;

        target.cetWork = null;
        target.rcvWork = null;
        target.srlWork = null;
        target.ivDefault = null;
        target.tvDefault = null;
        target.llDefault = null;
    }
}
