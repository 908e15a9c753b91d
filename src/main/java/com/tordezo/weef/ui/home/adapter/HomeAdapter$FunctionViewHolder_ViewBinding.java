/*
 * Connects a HomeAdapter.FunctionViewHolder to the nested RecyclerView in its row: construction
 * stores the view found by id in rcvHomeFunction, and a single unbind nulls that field and the
 * target.
 */
package com.tordezo.weef.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class HomeAdapter$FunctionViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.FunctionViewHolder target;

  @UiThread
  public HomeAdapter$FunctionViewHolder_ViewBinding(HomeAdapter.FunctionViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws on a missing or mistyped view, naming the field in its
    // message, instead of leaving the field null.
    target.rcvHomeFunction = Utils.findRequiredViewAsType(source, R.id.rcv_homeFunction, "field 'rcvHomeFunction'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.FunctionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvHomeFunction = null;
  }
}
