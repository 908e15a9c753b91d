/*
 * Binds the four views of a VideoListAdapter row to its holder's fields by id, and clears them
 * again on unbind.
 */
package com.tordezo.weef.ui.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class VideoListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.ItemViewHolder target;

  @UiThread
  public VideoListAdapter$ItemViewHolder_ViewBinding(VideoListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. The quoted field name
    // is used only in the error raised when the view is missing or of the wrong type.
    target.ivRoundImage = Utils.findRequiredViewAsType(source, R.id.iv_roundImage, "field 'ivRoundImage'", ImageView.class);
    target.ivAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    target.tvPlayedNum = Utils.findRequiredViewAsType(source, R.id.tv_playedNum, "field 'tvPlayedNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.ItemViewHolder target = this.target;
    // unbind may run once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoundImage = null;
    target.ivAlbum = null;
    target.tvPlayedNum = null;
    target.tvTitle = null;
  }
}
