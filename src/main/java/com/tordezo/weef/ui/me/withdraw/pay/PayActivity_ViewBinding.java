/*
 * ButterKnife binding for PayActivity. It looks up the five annotated views in the window's view
 * tree and routes withdraw button taps to onViewClicked through a debouncing listener. unbind
 * reverses both steps, setting the fields to null and detaching the listener, and it may run only
 * once.
 */
package com.tordezo.weef.ui.me.withdraw.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View btnWithdrawClickView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.etAliAccount = Utils.findRequiredViewAsType(source, R.id.et_aliAccount, "field 'etAliAccount'", EditText.class);
    target.etAliName = Utils.findRequiredViewAsType(source, R.id.et_aliName, "field 'etAliName'", EditText.class);
    target.tvPayTip = Utils.findRequiredViewAsType(source, R.id.tv_payTip, "field 'tvPayTip'", TextView.class);
    // The button is first found untyped because the same view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawClickView = view;
    // DebouncingOnClickListener ignores clicks that come before it re-enables itself on the main
    // thread, which filters rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.etAliAccount = null;
    target.etAliName = null;
    target.tvPayTip = null;
    target.btnWithdraw = null;

    // Detaches the listener so the button no longer calls back into the activity.
    btnWithdrawClickView.setOnClickListener(null);
    btnWithdrawClickView = null;
  }
}
