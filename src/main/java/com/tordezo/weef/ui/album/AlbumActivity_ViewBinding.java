/*
 * Binds the activity's album RecyclerView by id, searching a given view or the window's decor
 * view, and sets the field back to null on unbind.
 */
package com.tordezo.weef.ui.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    // Searches the whole window for the view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    this.target = target;

    target.rcvSearchAlbum = Utils.findRequiredViewAsType(source, R.id.rcv_searchAlbum, "field 'rcvSearchAlbum'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSearchAlbum = null;
  }
}
