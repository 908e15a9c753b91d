/*
 * Binds the six views of the withdrawal record screen into the activity's fields and releases them
 * again. The one-argument constructor uses the window's decor view as the search root. Each lookup
 * finds its view by id and casts it to the field's type. It fails with the quoted field name if
 * the view is absent or of another type. unbind nulls the fields so the activity no longer refers
 * to those views.
 */
package com.tordezo.weef.ui.me.withdraw.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    target.rcvWithdraw = Utils.findRequiredViewAsType(source, R.id.rcv_withdraw, "field 'rcvWithdraw'", RecyclerView.class);
    target.srlWithdraw = Utils.findRequiredViewAsType(source, R.id.srl_withdraw, "field 'srlWithdraw'", SwipeRefreshLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'btnDefault'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvWithdraw = null;
    target.srlWithdraw = null;
    target.ivDefault = null;
    target.tvDefault = null;
    target.llDefault = null;
    target.btnDefault = null;
  }
}
