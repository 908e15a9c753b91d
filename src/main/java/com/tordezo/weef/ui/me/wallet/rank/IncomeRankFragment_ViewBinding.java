/*
 * Binds the rank fragment's list, refresh layout, avatar, tip text and action button into its
 * fields from the given root view, and unbind nulls them so the fragment no longer holds those
 * views.
 */
package com.tordezo.weef.ui.me.wallet.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class IncomeRankFragment_ViewBinding implements Unbinder {
  private IncomeRankFragment target;

  @UiThread
  public IncomeRankFragment_ViewBinding(IncomeRankFragment target, View source) {
    // Every lookup is required: a missing id or a view of another type throws here.
    this.target = target;

    target.rcvRank = Utils.findRequiredViewAsType(source, R.id.rcv_rank, "field 'rcvRank'", RecyclerView.class);
    target.srlRank = Utils.findRequiredViewAsType(source, R.id.srl_rank, "field 'srlRank'", SwipeRefreshLayout.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRankFragment target = this.target;
    // A repeated unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvRank = null;
    target.srlRank = null;
    target.rivHead = null;
    target.tvContent = null;
    target.btnAction = null;
  }
}
