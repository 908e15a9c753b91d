/*
 * Generated ButterKnife binding that looks up LatestFragment's four views by id in the inflated
 * layout and nulls them again on unbind.
 */
package com.tordezo.weef.ui.dynamic.latest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class LatestFragment_ViewBinding implements Unbinder {
  private LatestFragment target;

  @UiThread
  public LatestFragment_ViewBinding(LatestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here instead of later.
    target.srlLatest = Utils.findRequiredViewAsType(source, R.id.srl_latest, "field 'srlLatest'", SwipeRefreshLayout.class);
    target.rcvVideo = Utils.findRequiredViewAsType(source, R.id.rcv_video, "field 'rcvVideo'", RecyclerView.class);
    target.llLatest = Utils.findRequiredViewAsType(source, R.id.ll_latest, "field 'llLatest'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlLatest = null;
    target.rcvVideo = null;
    target.llLatest = null;
    target.nestedScrollView = null;
  }
}
