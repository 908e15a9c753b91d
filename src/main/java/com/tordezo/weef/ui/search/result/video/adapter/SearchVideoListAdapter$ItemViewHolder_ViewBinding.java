/*
 * Looks up the four views that SearchVideoListAdapter.ItemViewHolder needs inside one inflated
 * row, including the album icon, and stores them in the holder's fields. Unbind sets each field
 * back to null. The constructor needs the row's root view. Unbind can run only once: it clears
 * target before touching the fields, and a second call throws.
 */
package com.tordezo.weef.ui.search.result.video.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class SearchVideoListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchVideoListAdapter.ItemViewHolder target;

  @UiThread
  public SearchVideoListAdapter$ItemViewHolder_ViewBinding(SearchVideoListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivRoundImage = Utils.findRequiredViewAsType(source, R.id.iv_roundImage, "field 'ivRoundImage'", ImageView.class);
    // ivAlbum must exist in the row layout even though the adapter hides it, because
    // findRequiredViewAsType throws on a missing id.
    target.ivAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    target.tvPlayedNum = Utils.findRequiredViewAsType(source, R.id.tv_playedNum, "field 'tvPlayedNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVideoListAdapter.ItemViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoundImage = null;
    target.ivAlbum = null;
    target.tvPlayedNum = null;
    target.tvTitle = null;
  }
}
