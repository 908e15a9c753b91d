/*
 * Assigns the activity's five view fields from views looked up by id under a root view, and sets
 * them back to null in unbind. Each lookup requires the id to be present with the expected view
 * type.
 */
package com.tordezo.weef.ui.message.newfavour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class NewFavourOrCommentActivity_ViewBinding implements Unbinder {
  private NewFavourOrCommentActivity target;

  @UiThread
  public NewFavourOrCommentActivity_ViewBinding(NewFavourOrCommentActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFavourOrCommentActivity_ViewBinding(NewFavourOrCommentActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the view is missing or has the wrong
    // type.
    target.rcvNew = Utils.findRequiredViewAsType(source, R.id.rcv_new, "field 'rcvNew'", RecyclerView.class);
    target.srlNew = Utils.findRequiredViewAsType(source, R.id.srl_new, "field 'srlNew'", SwipeRefreshLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFavourOrCommentActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call reaches the check above.
    this.target = null;

    target.rcvNew = null;
    target.srlNew = null;
    target.ivDefault = null;
    target.tvDefault = null;
    target.llDefault = null;
  }
}
