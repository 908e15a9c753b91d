/*
 * Binds the dialog's fields to views found by id in the inflated layout, and sends clicks on the
 * save and close buttons to onViewClicked through debouncing listeners. It keeps the two clickable
 * views so that unbind can detach their listeners, and it clears the fragment's view fields.
 * Unbind can run only once; a second call throws IllegalStateException.
 */
package com.tordezo.weef.ui.dialog.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class ServiceContactDialogFragment_ViewBinding implements Unbinder {
  private ServiceContactDialogFragment target;

  private View btnWeixinClickView;
  private View ibnCloseClickView;

  @UiThread
  public ServiceContactDialogFragment_ViewBinding(final ServiceContactDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
    target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", Button.class);
    btnWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibn_close, "field 'ibnClose' and method 'onViewClicked'");
    target.ibnClose = Utils.castView(view, R.id.ibn_close, "field 'ibnClose'", ImageButton.class);
    ibnCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceContactDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the check above.
    this.target = null;

    target.btnWeixin = null;
    target.ibnClose = null;
    target.ivWeixin = null;

    // Removing the listeners means the views no longer hold a reference back to the fragment.
    btnWeixinClickView.setOnClickListener(null);
    btnWeixinClickView = null;
    ibnCloseClickView.setOnClickListener(null);
    ibnCloseClickView = null;
  }
}
