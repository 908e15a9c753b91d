/*
 * Binds the five views of one income rank row into an ItemViewHolder's fields, and unbind clears
 * them again. The holder's constructor triggers the binding, so a row's views are looked up once
 * per holder and not on every bind.
 */
package com.tordezo.weef.ui.me.wallet.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class IncomeRankAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private IncomeRankAdapter.ItemViewHolder target;

  @UiThread
  public IncomeRankAdapter$ItemViewHolder_ViewBinding(IncomeRankAdapter.ItemViewHolder target,
      View source) {
    // Each lookup throws if the row layout lacks the id or the view has another type.
    this.target = target;

    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRankAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.rivHead = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvIncome = null;
  }
}
