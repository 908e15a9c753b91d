package com.tordezo.weef.ui.me.detail.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class CityAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private CityAdapter.CityViewHolder target;

  @UiThread
  public CityAdapter$CityViewHolder_ViewBinding(CityAdapter.CityViewHolder target, View source) {
    this.target = target;

    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_cityName, "field 'tvCityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAdapter.CityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityName = null;
  }
}
