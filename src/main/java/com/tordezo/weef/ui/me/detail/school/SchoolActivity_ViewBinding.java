/*
 * Looks up SchoolActivity's twelve bound views by id and wires the province, city and area headers
 * to onViewClicked through debouncing click listeners. unbind nulls every field, then clears those
 * three listeners. cityAdapter and schoolSelectFragment are not bound here.
 */
package com.tordezo.weef.ui.me.detail.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class SchoolActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, which makes it the marker for whether bindings are still live.
   */
  private SchoolActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View cslProvinceView;
  private View cslCityView;
  private View cslAreaView;

  @UiThread
  public SchoolActivity_ViewBinding(SchoolActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolActivity_ViewBinding(final SchoolActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View and then cast. The same View is stored as the field and also gets
    // the click listener. Both calls throw if the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.csl_province, "field 'cslProvince' and method 'onViewClicked'");
    target.cslProvince = Utils.castView(view, R.id.csl_province, "field 'cslProvince'", ConstraintLayout.class);
    cslProvinceView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a double tap does not reload a level twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_city, "field 'cslCity' and method 'onViewClicked'");
    target.cslCity = Utils.castView(view, R.id.csl_city, "field 'cslCity'", ConstraintLayout.class);
    cslCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_area, "field 'cslArea' and method 'onViewClicked'");
    target.cslArea = Utils.castView(view, R.id.csl_area, "field 'cslArea'", ConstraintLayout.class);
    cslAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are plain field lookups with no listeners.
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.cslContent = Utils.findRequiredViewAsType(source, R.id.csl_content, "field 'cslContent'", ConstraintLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'btnDefault'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cslProvince = null;
    target.cslCity = null;
    target.cslArea = null;
    target.rcvContent = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvArea = null;
    target.cslContent = null;
    target.ivDefault = null;
    target.tvDefault = null;
    target.llDefault = null;
    target.btnDefault = null;

    // Clearing the listeners drops the three views' references to the activity, which each
    // anonymous listener holds through target.
    cslProvinceView.setOnClickListener(null);
    cslProvinceView = null;
    cslCityView.setOnClickListener(null);
    cslCityView = null;
    cslAreaView.setOnClickListener(null);
    cslAreaView = null;
  }
}
