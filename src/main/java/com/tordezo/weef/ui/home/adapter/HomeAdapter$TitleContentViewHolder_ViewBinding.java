/*
 * Fills the five view fields of a HomeAdapter.TitleContentViewHolder by looking each one up by id
 * in the row passed as source: the background container and image, the title text, the "next" link
 * and the item list. unbind reverses this. The target field doubles as a bound flag: it is
 * non-null from construction until the first unbind.
 */
package com.tordezo.weef.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class HomeAdapter$TitleContentViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.TitleContentViewHolder target;

  @UiThread
  public HomeAdapter$TitleContentViewHolder_ViewBinding(HomeAdapter.TitleContentViewHolder target,
      View source) {
    this.target = target;

    // Each string argument only labels the field in the error raised when that id is absent or
    // belongs to another view type.
    target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.rcvItem = Utils.findRequiredViewAsType(source, R.id.rcv_item, "field 'rcvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.TitleContentViewHolder target = this.target;
    // Repeated unbind is rejected, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clBg = null;
    target.ivBg = null;
    target.tvTitle = null;
    target.llNext = null;
    target.rcvItem = null;
  }
}
