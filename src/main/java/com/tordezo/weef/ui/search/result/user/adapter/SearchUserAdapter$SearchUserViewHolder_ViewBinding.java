/*
 * Fills the seven view fields of one search-user row holder from its item view and clears them on
 * unbind.
 */
package com.tordezo.weef.ui.search.result.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class SearchUserAdapter$SearchUserViewHolder_ViewBinding implements Unbinder {
  private SearchUserAdapter.SearchUserViewHolder target;

  @UiThread
  public SearchUserAdapter$SearchUserViewHolder_ViewBinding(SearchUserAdapter.SearchUserViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if the id is absent from the row layout or the view is not the stated
    // class, naming the field in the message.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvProduction = Utils.findRequiredViewAsType(source, R.id.tv_production, "field 'tvProduction'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserAdapter.SearchUserViewHolder target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the holder's hold on the row's views.
    target.rivHead = null;
    target.tvName = null;
    target.tvId = null;
    target.tvFans = null;
    target.tvProduction = null;
    target.tvFollow = null;
    target.ivVip = null;
  }
}
