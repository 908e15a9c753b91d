/*
 * Connects DynamicFragment's three view fields to views found by id in a source view, and clears
 * them again on unbind. findRequiredViewAsType fails when a view is absent or has the wrong type.
 */
package com.tordezo.weef.ui.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.NoSlideViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    target.vpConcern = Utils.findRequiredViewAsType(source, R.id.vp_concern, "field 'vpConcern'", NoSlideViewPager.class);
    target.tlConcern = Utils.findRequiredViewAsType(source, R.id.tl_concern, "field 'tlConcern'", MagicIndicator.class);
    target.tvAllFollow = Utils.findRequiredViewAsType(source, R.id.tv_allFollow, "field 'tvAllFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, so any later unbind call throws instead of
    // running again.
    this.target = null;

    target.vpConcern = null;
    target.tlConcern = null;
    target.tvAllFollow = null;
  }
}
