/*
 * Connects the swipe layout, the list, and the placeholder views and button of an
 * OthersWorkFragment to the views with matching ids under its root view, and later releases them.
 * The constructor fills all six fields. A missing id or a mismatched type stops binding with an
 * exception, so the layout must supply each one. unbind clears the fields so the fragment no
 * longer holds the destroyed views, and it throws if it is called again.
 */
package com.tordezo.weef.ui.others.works;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class OthersWorkFragment_ViewBinding implements Unbinder {
  private OthersWorkFragment target;

  @UiThread
  public OthersWorkFragment_ViewBinding(OthersWorkFragment target, View source) {
    this.target = target;

    // srl_work must be a SwipeRefreshLayout and rcv_work a RecyclerView, because the fragment
    // calls methods of those types on them.
    target.srlWork = Utils.findRequiredViewAsType(source, R.id.srl_work, "field 'srlWork'", SwipeRefreshLayout.class);
    target.rcvWork = Utils.findRequiredViewAsType(source, R.id.rcv_work, "field 'rcvWork'", RecyclerView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'btnDefault'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OthersWorkFragment target = this.target;
    // This guard fires on any unbind after the first, because the line below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlWork = null;
    target.rcvWork = null;
    target.ivDefault = null;
    target.tvDefault = null;
    target.llDefault = null;
    target.btnDefault = null;
  }
}
