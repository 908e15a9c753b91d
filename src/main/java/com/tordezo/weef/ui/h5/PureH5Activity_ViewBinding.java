package com.tordezo.weef.ui.h5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

/**
 * Binds PureH5Activity's WebView.
 */
public class PureH5Activity_ViewBinding implements Unbinder {
  private PureH5Activity target;

  @UiThread
  public PureH5Activity_ViewBinding(PureH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PureH5Activity_ViewBinding(PureH5Activity target, View source) {
    this.target = target;

    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PureH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
  }
}
