/*
 * Connects AddressFriendsActivity's annotated fields to the views in its layout and wires both
 * buttons to onViewClicked. The constructor looks up each view by id under a root view, casts it
 * to the field's type and stores it on the activity. unbind reverses this by nulling every field
 * and detaching the two click listeners. It may run once; a second call throws because target is
 * already null.
 */
package com.tordezo.weef.ui.morefriends.adress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.DrawableCenterButton;

public class AddressFriendsActivity_ViewBinding implements Unbinder {
  private AddressFriendsActivity target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View view7f090033;

  private View view7f090036;

  @UiThread
  public AddressFriendsActivity_ViewBinding(AddressFriendsActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressFriendsActivity_ViewBinding(final AddressFriendsActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes ButterKnife throw at bind time, with the quoted field
    // description in the message.
    target.rcvNoJoin = Utils.findRequiredViewAsType(source, R.id.rcv_noJoin, "field 'rcvNoJoin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_addressMore, "field 'btnAddressMore' and method 'onViewClicked'");
    target.btnAddressMore = Utils.castView(view, R.id.btn_addressMore, "field 'btnAddressMore'", DrawableCenterButton.class);
    view7f090033 = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one is
    // handled, so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_allFollow, "field 'btnAllFollow' and method 'onViewClicked'");
    target.btnAllFollow = Utils.castView(view, R.id.btn_allFollow, "field 'btnAllFollow'", DrawableCenterButton.class);
    view7f090036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvJoin = Utils.findRequiredViewAsType(source, R.id.rcv_join, "field 'rcvJoin'", RecyclerView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.srlAddress = Utils.findRequiredViewAsType(source, R.id.srl_address, "field 'srlAddress'", SwipeRefreshLayout.class);
    target.cslNoJoin = Utils.findRequiredViewAsType(source, R.id.csl_noJoin, "field 'cslNoJoin'", ConstraintLayout.class);
    target.cslJoin = Utils.findRequiredViewAsType(source, R.id.csl_join, "field 'cslJoin'", ConstraintLayout.class);
    target.nsvAddress = Utils.findRequiredViewAsType(source, R.id.nsv_address, "field 'nsvAddress'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFriendsActivity target = this.target;
    // Clears target first so a second unbind fails fast instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNoJoin = null;
    target.btnAddressMore = null;
    target.btnAllFollow = null;
    target.rcvJoin = null;
    target.ivDefault = null;
    target.tvDefault = null;
    target.llDefault = null;
    target.srlAddress = null;
    target.cslNoJoin = null;
    target.cslJoin = null;
    target.nsvAddress = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from keeping it
    // reachable through the views.
    view7f090033.setOnClickListener(null);
    view7f090033 = null;
    view7f090036.setOnClickListener(null);
    view7f090036 = null;
  }
}
