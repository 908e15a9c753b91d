/*
 * Binds the hot-search title TextView and the nested RecyclerView into
 * SearchAdapter.HotViewHolder, and releases them on unbind.
 */
package com.tordezo.weef.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class SearchAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.HotViewHolder target;

  @UiThread
  public SearchAdapter$HotViewHolder_ViewBinding(SearchAdapter.HotViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws if the view lacks either id or holds a view of another type, so
    // onBindViewHolder can use both fields without null checks.
    target.tvHotName = Utils.findRequiredViewAsType(source, R.id.tv_hotName, "field 'tvHotName'", TextView.class);
    target.rcvHot = Utils.findRequiredViewAsType(source, R.id.rcv_hot, "field 'rcvHot'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.HotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.tvHotName = null;
    target.rcvHot = null;
  }
}
