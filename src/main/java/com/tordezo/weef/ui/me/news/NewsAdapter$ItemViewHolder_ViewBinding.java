package com.tordezo.weef.ui.me.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

/**
 * Binds the row's image, name and status views. unbind clears them and may run only once.
 */
public class NewsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ItemViewHolder target;

  @UiThread
  public NewsAdapter$ItemViewHolder_ViewBinding(NewsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivImg = null;
    target.tvName = null;
    target.tvStatus = null;
  }
}
