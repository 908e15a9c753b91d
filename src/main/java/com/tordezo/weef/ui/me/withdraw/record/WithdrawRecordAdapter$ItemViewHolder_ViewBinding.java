/*
 * Binds the money, time and status text views of one withdrawal row into its view holder, and
 * clears them on unbind. The lookups search only the row's own item view, so ids repeated across
 * rows resolve to this row. A second unbind throws because target is cleared first.
 */
package com.tordezo.weef.ui.me.withdraw.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class WithdrawRecordAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private WithdrawRecordAdapter.ItemViewHolder target;

  @UiThread
  public WithdrawRecordAdapter$ItemViewHolder_ViewBinding(WithdrawRecordAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTime = null;
    target.tvStatus = null;
  }
}
