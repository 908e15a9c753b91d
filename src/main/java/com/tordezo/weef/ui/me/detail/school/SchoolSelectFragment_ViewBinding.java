/*
 * Binds the five view fields of SchoolSelectFragment from its inflated layout and clears them on
 * unbind. Each lookup checks both presence and type, and reports the quoted field name when either
 * fails.
 */
package com.tordezo.weef.ui.me.detail.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.IndexBar;

public class SchoolSelectFragment_ViewBinding implements Unbinder {
  private SchoolSelectFragment target;

  @UiThread
  public SchoolSelectFragment_ViewBinding(SchoolSelectFragment target, View source) {
    this.target = target;

    // These are required lookups, so a layout missing an id fails here instead of leaving a null
    // field.
    target.rcvSchool = Utils.findRequiredViewAsType(source, R.id.rcv_school, "field 'rcvSchool'", RecyclerView.class);
    target.indexbar = Utils.findRequiredViewAsType(source, R.id.indexbar, "field 'indexbar'", IndexBar.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolSelectFragment target = this.target;
    // Nulling target before the fields means a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSchool = null;
    target.indexbar = null;
    target.tvToast = null;
    target.tvIndex = null;
    target.llIndex = null;
  }
}
