/*
 * Binds the eight views of BookActivity's layout to its package-visible fields by id, and clears
 * them again on unbind. The one-argument constructor looks the views up under the window's decor
 * view, so it must run after the content view is set. Every lookup is required: a missing id or a
 * wrong view type fails at bind time with a message naming the field.
 */
package com.tordezo.weef.ui.me.book;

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

public class BookActivity_ViewBinding implements Unbinder {
  private BookActivity target;

  @UiThread
  public BookActivity_ViewBinding(BookActivity target) {
    // Uses the whole window as the lookup root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookActivity_ViewBinding(BookActivity target, View source) {
    this.target = target;

    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.rcvBook = Utils.findRequiredViewAsType(source, R.id.rcv_book, "field 'rcvBook'", RecyclerView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.srlBook = Utils.findRequiredViewAsType(source, R.id.srl_book, "field 'srlBook'", FixSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookActivity target = this.target;
    // A second unbind throws instead of passing silently. The target reference is dropped first,
    // so this binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views along with the activity's layout.
    target.ivDefault = null;
    target.tvDefault = null;
    target.llDefault = null;
    target.rcvBook = null;
    target.cbAll = null;
    target.tvDelete = null;
    target.constraint = null;
    target.srlBook = null;
  }
}
