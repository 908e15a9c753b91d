/*
 * Binds CityLocationActivity's annotated view fields to views by id and wires the cancel click,
 * then clears them all again on unbind.
 */
package com.tordezo.weef.ui.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.IndexBar;

public class CityLocationActivity_ViewBinding implements Unbinder {
  private CityLocationActivity target;

  private View tvCancelView;

  @UiThread
  public CityLocationActivity_ViewBinding(CityLocationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityLocationActivity_ViewBinding(final CityLocationActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Keeps the cancel view so unbind can detach its click listener.
    tvCancelView = view;
    // The debouncing listener drops a click that comes right after another, so onViewClicked runs
    // once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.rcvCityLocation = Utils.findRequiredViewAsType(source, R.id.rcv_cityLocation, "field 'rcvCityLocation'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityLocationActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.tvIndex = null;
    target.rcvCityLocation = null;
    target.indexBar = null;
    target.tvToast = null;

    // Detaches the listener so it no longer references the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
