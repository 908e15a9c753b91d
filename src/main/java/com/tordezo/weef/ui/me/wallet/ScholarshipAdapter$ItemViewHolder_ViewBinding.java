/*
 * Binds the task name, creation time and bonus text views of one scholarship list row to the row's
 * views, and throws if an id is missing or has another type. unbind nulls those three fields. It
 * throws on a second call, because target is cleared the first time.
 */
package com.tordezo.weef.ui.me.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class ScholarshipAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ScholarshipAdapter.ItemViewHolder target;

  @UiThread
  public ScholarshipAdapter$ItemViewHolder_ViewBinding(ScholarshipAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_taskName, "field 'tvTaskName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvBonusNum = Utils.findRequiredViewAsType(source, R.id.tv_bonusNum, "field 'tvBonusNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScholarshipAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskName = null;
    target.tvCreateTime = null;
    target.tvBonusNum = null;
  }
}
