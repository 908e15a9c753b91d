/*
 * Binds the result tab bar and pager into SearchResultFragment's fields, where initView wires them
 * together, and releases them on unbind.
 */
package com.tordezo.weef.ui.search.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.NoSlideViewPager;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  @UiThread
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the field name in the message.
    target.tlSearchResult = Utils.findRequiredViewAsType(source, R.id.tl_searchResult, "field 'tlSearchResult'", TabLayout.class);
    target.vpSearchResult = Utils.findRequiredViewAsType(source, R.id.vp_searchResult, "field 'vpSearchResult'", NoSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.tlSearchResult = null;
    target.vpSearchResult = null;
  }
}
