/*
 * Finds the four views of a hot-video list row and stores them in the holder's fields, then sets
 * those fields back to null on unbind. ButterKnife.bind(this, itemView) in the holder's
 * constructor creates this object.
 */
package com.tordezo.weef.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class HotVideoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HotVideoAdapter.ItemViewHolder target;

  @UiThread
  public HotVideoAdapter$ItemViewHolder_ViewBinding(HotVideoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the error names
    // the quoted field, so every layout the adapter inflates must carry all four ids.
    target.ivRoundImage = Utils.findRequiredViewAsType(source, R.id.iv_roundImage, "field 'ivRoundImage'", ImageView.class);
    target.ivAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    target.tvPlayedNum = Utils.findRequiredViewAsType(source, R.id.tv_playedNum, "field 'tvPlayedNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotVideoAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoundImage = null;
    target.ivAlbum = null;
    target.tvPlayedNum = null;
    target.tvTitle = null;
  }
}
