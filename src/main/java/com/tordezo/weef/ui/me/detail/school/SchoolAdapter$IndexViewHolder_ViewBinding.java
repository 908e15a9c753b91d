package com.tordezo.weef.ui.me.detail.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class SchoolAdapter$IndexViewHolder_ViewBinding implements Unbinder {
  private SchoolAdapter.IndexViewHolder target;

  @UiThread
  public SchoolAdapter$IndexViewHolder_ViewBinding(SchoolAdapter.IndexViewHolder target,
      View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAdapter.IndexViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
  }
}
