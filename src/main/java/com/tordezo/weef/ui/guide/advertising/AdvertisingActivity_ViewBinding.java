/*
 * Wires AdvertisingActivity to its layout: ivAdvertising and tvSkip are looked up in the source
 * view, and each gets a debounced click listener that calls onViewClicked, which makes the ad
 * image clickable. unbind clears the fields, detaches both listeners and throws if called twice.
 */
package com.tordezo.weef.ui.guide.advertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  private View ivAdvertisingClickView;
  private View tvSkipClickView;

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout; castView throws in the same way when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_advertising, "field 'ivAdvertising' and method 'onViewClicked'");
    target.ivAdvertising = Utils.castView(view, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    ivAdvertisingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdvertising = null;
    target.tvSkip = null;

    // Detaching the listeners drops their reference to the activity, which they hold through
    // target.
    ivAdvertisingClickView.setOnClickListener(null);
    ivAdvertisingClickView = null;
    tvSkipClickView.setOnClickListener(null);
    tvSkipClickView = null;
  }
}
