/*
 * Binds AvatarActivity's toolbar and avatar views by resource id and routes clicks on both toolbar
 * buttons to its onViewClicked. Each required lookup fails with the given field description when
 * the view is missing from the layout. unbind reverses this work: it nulls the activity's view
 * fields and detaches the two click listeners, and it may run only once.
 */
package com.tordezo.weef.ui.me.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.CompatToolbar;

public class AvatarActivity_ViewBinding implements Unbinder {
  private AvatarActivity target;

  private View ibnToolbarLeftView;
  private View ibnToolbarRightView;

  @UiThread
  public AvatarActivity_ViewBinding(AvatarActivity target) {
    // Binding against the activity searches from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarActivity_ViewBinding(final AvatarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibn_toolbarLeft, "field 'ibnToolbarLeft' and method 'onViewClicked'");
    target.ibnToolbarLeft = Utils.castView(view, R.id.ibn_toolbarLeft, "field 'ibnToolbarLeft'", ImageButton.class);
    ibnToolbarLeftView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibn_toolbarRight, "field 'ibnToolbarRight' and method 'onViewClicked'");
    target.ibnToolbarRight = Utils.castView(view, R.id.ibn_toolbarRight, "field 'ibnToolbarRight'", ImageButton.class);
    ibnToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibnToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ibnToolbarRight = null;
    target.toolbar = null;
    target.rivHead = null;

    // The kept view references let the listeners be removed even after the activity's fields are
    // null.
    ibnToolbarLeftView.setOnClickListener(null);
    ibnToolbarLeftView = null;
    ibnToolbarRightView.setOnClickListener(null);
    ibnToolbarRightView = null;
  }
}
