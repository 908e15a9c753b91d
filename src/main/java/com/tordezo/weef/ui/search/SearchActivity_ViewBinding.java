/*
 * Binds the search activity's views by id, routes cancel-button clicks to its onViewClicked
 * handler, and later detaches all of it in unbind.
 */
package com.tordezo.weef.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.ClearEditText;

public class SearchActivity_ViewBinding implements Unbinder
{
    private SearchActivity target;

    private View tvCancelView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target)
    {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source)
    {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // The debouncing listener filters rapid repeated clicks and passes the click on to the
        // activity's handler, which checks the id and asks the presenter to cancel.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'rcvSearch'", RecyclerView.class);
        target.constraintSearch = Utils.findRequiredViewAsType(source, R.id.constraint_search, "field 'constraintSearch'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SearchActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind finds null and throws instead of
        // clearing twice.
        this.target = null;

        target.etSearch = null;
        target.tvCancel = null;
        target.rcvSearch = null;
        target.constraintSearch = null;

        // The saved cancel view still holds the click listener, so the listener is removed here
        // before the view reference is dropped.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
