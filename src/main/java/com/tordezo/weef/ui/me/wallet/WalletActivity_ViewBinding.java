/*
 * Binds the wallet screen's views into a WalletActivity's fields by resource id and sends clicks
 * on five of them to its onViewClicked handler. The constructor does every lookup once and keeps
 * the five clickable views so that unbind can later detach their listeners. unbind then clears
 * every field it set and drops the target. Calls must run in the order construct, then unbind
 * once; a second unbind throws.
 */
package com.tordezo.weef.ui.me.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.DrawableCenterButton;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  private WalletActivity target;

  /**
   * Kept so unbind can reach the clickable views and remove their listeners after the activity's
   * own fields are nulled.
   */
  private View rankButtonView;
  private View inviteButtonView;
  private View withdrawButtonView;
  private View signButtonView;
  private View tvGetView;

  /**
   * Uses the window's decor view as the root, so each id below must be somewhere in the window's
   * layout.
   */
  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or the view has another type, so
   * a layout change that drops or retypes one of these ids fails here at bind time.
   */
  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_rank, "field 'btnRank' and method 'onViewClicked'");
    target.btnRank = Utils.castView(view, R.id.btn_rank, "field 'btnRank'", Button.class);
    rankButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this handler, which receives the clicked view and must
        // tell them apart by it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    inviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    withdrawButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable are found and typed in one call, with no listener and no kept
    // reference.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", DrawableCenterButton.class);
    signButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    target.tvDayB = Utils.findRequiredViewAsType(source, R.id.tv_dayB, "field 'tvDayB'", TextView.class);
    target.tvDayS = Utils.findRequiredViewAsType(source, R.id.tv_dayS, "field 'tvDayS'", TextView.class);
    target.tvDayG = Utils.findRequiredViewAsType(source, R.id.tv_dayG, "field 'tvDayG'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'btnDefault'", Button.class);
    target.rcvDetail = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'rcvDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind, or one after clearing, fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRank = null;
    target.btnInvite = null;
    target.btnWithdraw = null;
    target.tvBalance = null;
    target.btnSign = null;
    target.tvGet = null;
    target.llDay = null;
    target.tvDayB = null;
    target.tvDayS = null;
    target.tvDayG = null;
    target.llDefault = null;
    target.ivDefault = null;
    target.tvDefault = null;
    target.btnDefault = null;
    target.rcvDetail = null;

    // Each anonymous listener captures the activity, so removing it breaks that link; the view
    // references are nulled afterwards because the removal needs them.
    rankButtonView.setOnClickListener(null);
    rankButtonView = null;
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
    withdrawButtonView.setOnClickListener(null);
    withdrawButtonView = null;
    signButtonView.setOnClickListener(null);
    signButtonView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
  }
}
