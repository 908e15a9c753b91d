/*
 * Connects one study ranking row holder's five view fields to the views in its row layout by id,
 * and clears them on unbind. Each lookup throws if the id is missing or the view has the wrong
 * type. A second unbind throws IllegalStateException because the target reference is already gone.
 */
package com.tordezo.weef.ui.home.rank.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class StudyRankAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private StudyRankAdapter.ItemViewHolder target;

  @UiThread
  public StudyRankAdapter$ItemViewHolder_ViewBinding(StudyRankAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRankAdapter.ItemViewHolder target = this.target;
    // The target is set to null before its fields, so a repeated call is caught by the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.rivHead = null;
    target.tvName = null;
    target.tvDay = null;
    target.ivVip = null;
  }
}
