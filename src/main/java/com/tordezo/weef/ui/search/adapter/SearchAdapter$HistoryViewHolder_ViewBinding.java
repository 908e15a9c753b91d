/*
 * Binds the delete button and the tag flow layout of a search-history section into
 * SearchAdapter.HistoryViewHolder, and detaches them on unbind.
 */
package com.tordezo.weef.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.HistoryViewHolder target;

  @UiThread
  public SearchAdapter$HistoryViewHolder_ViewBinding(SearchAdapter.HistoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the inflated view lacks the id, so both fields are set before
    // the holder's constructor goes on to use tfl_history.
    target.ibnDelete = Utils.findRequiredViewAsType(source, R.id.ibn_delete, "field 'ibnDelete'", ImageButton.class);
    target.tfl_history = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tfl_history'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.HistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.ibnDelete = null;
    target.tfl_history = null;
  }
}
