/*
 * Fills the activity's annotated view fields by finding each id under a root view, and clears them
 * on unbind. Each lookup is required: a missing id or a view of another type makes the constructor
 * throw, naming the field. unbind works once; a second call throws IllegalStateException because
 * target has already been cleared.
 */
package com.tordezo.weef.ui.me.favourite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.FixSwipeRefreshLayout;

public class MyFavouriteActivity_ViewBinding implements Unbinder {
  private MyFavouriteActivity target;

  @UiThread
  public MyFavouriteActivity_ViewBinding(MyFavouriteActivity target) {
    // Searches the whole window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavouriteActivity_ViewBinding(MyFavouriteActivity target, View source) {
    this.target = target;

    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.rcvFavourite = Utils.findRequiredViewAsType(source, R.id.rcv_favourite, "field 'rcvFavourite'", RecyclerView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.srlFavourite = Utils.findRequiredViewAsType(source, R.id.srl_favourite, "field 'srlFavourite'", FixSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavouriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above catch a repeated call.
    this.target = null;

    // Dropping these references lets the views be collected along with the activity's layout.
    target.ivDefault = null;
    target.tvDefault = null;
    target.llDefault = null;
    target.rcvFavourite = null;
    target.cbAll = null;
    target.tvDelete = null;
    target.constraint = null;
    target.srlFavourite = null;
  }
}
