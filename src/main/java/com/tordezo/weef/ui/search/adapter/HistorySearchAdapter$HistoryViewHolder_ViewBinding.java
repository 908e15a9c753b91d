/*
 * Binds the city-name TextView of a history row into a HistorySearchAdapter.HistoryViewHolder and
 * clears it again. ButterKnife.bind in the holder's constructor creates this binding, and unbind
 * may run only once.
 */
package com.tordezo.weef.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class HistorySearchAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private HistorySearchAdapter.HistoryViewHolder target;

  @UiThread
  public HistorySearchAdapter$HistoryViewHolder_ViewBinding(
      HistorySearchAdapter.HistoryViewHolder target, View source) {
    this.target = target;

    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_cityName, "field 'tvCityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySearchAdapter.HistoryViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityName = null;
  }
}
