/*
 * Assigns NotifyActivity's five toggle fields from the layout and nulls them again in unbind. No
 * click listeners are bound here, since the toggles are wired in updateNotifyStatus.
 */
package com.tordezo.weef.ui.me.set.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a ToggleButton, so a layout
    // mismatch fails here.
    target.tgbFavour = Utils.findRequiredViewAsType(source, R.id.tgb_favour, "field 'tgbFavour'", ToggleButton.class);
    target.tgbComment = Utils.findRequiredViewAsType(source, R.id.tgb_comment, "field 'tgbComment'", ToggleButton.class);
    target.tgbVisitor = Utils.findRequiredViewAsType(source, R.id.tgb_visitor, "field 'tgbVisitor'", ToggleButton.class);
    target.tgbNewFans = Utils.findRequiredViewAsType(source, R.id.tgb_newFans, "field 'tgbNewFans'", ToggleButton.class);
    target.tgbPersonal = Utils.findRequiredViewAsType(source, R.id.tgb_personal, "field 'tgbPersonal'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgbFavour = null;
    target.tgbComment = null;
    target.tgbVisitor = null;
    target.tgbNewFans = null;
    target.tgbPersonal = null;
  }
}
