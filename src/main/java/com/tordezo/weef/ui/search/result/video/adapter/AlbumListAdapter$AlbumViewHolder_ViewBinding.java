/*
 * Looks up the four views that AlbumListAdapter.AlbumViewHolder needs inside one inflated row and
 * stores them in the holder's fields, and unbind sets each of them back to null. The constructor
 * runs with the row's root view. Unbind may run only once, since it clears target before nulling
 * the fields.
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

public class AlbumListAdapter$AlbumViewHolder_ViewBinding implements Unbinder {
  private AlbumListAdapter.AlbumViewHolder target;

  @UiThread
  public AlbumListAdapter$AlbumViewHolder_ViewBinding(AlbumListAdapter.AlbumViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, so a mismatched layout fails during binding.
    target.ivRoundImage = Utils.findRequiredViewAsType(source, R.id.iv_roundImage, "field 'ivRoundImage'", ImageView.class);
    target.tvPlayedNum = Utils.findRequiredViewAsType(source, R.id.tv_playedNum, "field 'tvPlayedNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumListAdapter.AlbumViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoundImage = null;
    target.tvPlayedNum = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
