/*
 * Binds SignInActivity's five view fields and routes clicks on the back, rank and shop views to
 * onViewClicked. The three clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners after it has nulled the activity's fields. The toggle is bound
 * without a listener here; SignInActivity.setNotification attaches its change listener.
 */
package com.tordezo.weef.ui.home.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View ibnToolbarLeftView;

  private View btnRankView;

  private View btnShopView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // With no explicit root, the search starts from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.wvSign = Utils.findRequiredViewAsType(source, R.id.wv_sign, "field 'wvSign'", WebView.class);
    // The error text names both the field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.ibn_toolbarLeft, "field 'ibnToolbarLeft' and method 'onViewClicked'");
    target.ibnToolbarLeft = Utils.castView(view, R.id.ibn_toolbarLeft, "field 'ibnToolbarLeft'", ImageButton.class);
    ibnToolbarLeftView = view;
    // ButterKnife's debouncing listener drops a click that follows too quickly after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is bound; its change listener comes from the activity.
    target.tgbSign = Utils.findRequiredViewAsType(source, R.id.tgb_sign, "field 'tgbSign'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.btn_rank, "field 'btnRank' and method 'onViewClicked'");
    target.btnRank = Utils.castView(view, R.id.btn_rank, "field 'btnRank'", Button.class);
    btnRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = Utils.castView(view, R.id.btn_shop, "field 'btnShop'", Button.class);
    btnShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvSign = null;
    target.ibnToolbarLeft = null;
    target.tgbSign = null;
    target.btnRank = null;
    target.btnShop = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    ibnToolbarLeftView.setOnClickListener(null);
    ibnToolbarLeftView = null;
    btnRankView.setOnClickListener(null);
    btnRankView = null;
    btnShopView.setOnClickListener(null);
    btnShopView = null;
  }
}
