/*
 * Connects each TextView field of an OthersDataFragment to the view with the matching id under a
 * root view, and can later release those references. The constructor fills all six fields.
 * findRequiredViewAsType fails if an id is absent or the view has a different type, so the layout
 * must contain every one of them. unbind sets the fields back to null.
 */
package com.tordezo.weef.ui.others.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class OthersDataFragment_ViewBinding implements Unbinder {
  private OthersDataFragment target;

  @UiThread
  public OthersDataFragment_ViewBinding(OthersDataFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing tv_name, or one that is not a TextView, stops the binding
    // here with an exception.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPersonalTag = Utils.findRequiredViewAsType(source, R.id.tv_personalTag, "field 'tvPersonalTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OthersDataFragment target = this.target;
    // Clearing target first makes unbind a one-shot: a second call throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvSchool = null;
    target.tvArea = null;
    target.tvPersonalTag = null;
  }
}
