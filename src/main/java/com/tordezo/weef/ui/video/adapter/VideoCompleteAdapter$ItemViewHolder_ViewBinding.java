package com.tordezo.weef.ui.video.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class VideoCompleteAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private VideoCompleteAdapter.ItemViewHolder target;

  @UiThread
  public VideoCompleteAdapter$ItemViewHolder_ViewBinding(VideoCompleteAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCompleteAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.tvName = null;
  }
}
