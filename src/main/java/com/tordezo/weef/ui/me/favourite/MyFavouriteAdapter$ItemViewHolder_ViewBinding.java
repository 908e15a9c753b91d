/*
 * Fills the row holder's eight view fields from one inflated item view and clears them on unbind.
 * Each id must exist with the declared type or the constructor throws naming the field, and a
 * second unbind throws IllegalStateException because target has already been cleared.
 */
package com.tordezo.weef.ui.me.favourite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class MyFavouriteAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyFavouriteAdapter.ItemViewHolder target;

  /**
   * source is the row's own item view, so an id such as tv_delete resolves inside that row and not
   * to the activity's view with the same id.
   */
  @UiThread
  public MyFavouriteAdapter$ItemViewHolder_ViewBinding(MyFavouriteAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.cslItem = Utils.findRequiredViewAsType(source, R.id.csl_item, "field 'cslItem'", ConstraintLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.ivRoundImage = Utils.findRequiredViewAsType(source, R.id.iv_roundImage, "field 'ivRoundImage'", ImageView.class);
    target.ivAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    target.tvPlayedNum = Utils.findRequiredViewAsType(source, R.id.tv_playedNum, "field 'tvPlayedNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavouriteAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above reject any later unbind on this binding.
    this.target = null;

    // Releasing the views lets a recycled or discarded row's views be collected.
    target.tvDelete = null;
    target.cslItem = null;
    target.cbSelect = null;
    target.ivRoundImage = null;
    target.ivAlbum = null;
    target.tvPlayedNum = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
