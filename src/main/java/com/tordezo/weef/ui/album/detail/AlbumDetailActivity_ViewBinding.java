/*
 * Binds the album detail activity's annotated view fields under a root view, and attaches the
 * click handler for the favourite button and the zoom icon. Both clickable views go to the
 * activity's single onViewClicked method, through Butter Knife's DebouncingOnClickListener. That
 * listener ignores further clicks until a re-enable step it posts to the main thread has run, so a
 * quick double tap does not toggle twice. unbind nulls every field, detaches both click listeners
 * and may run only once. A second call throws because target is already null.
 */
package com.tordezo.weef.ui.album.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.view.DrawableCenterButton;

public class AlbumDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private AlbumDetailActivity target;

  /**
   * Kept separately from target.btnFavorite so that unbind can remove its click listener after the
   * field is nulled.
   */
  private View btnFavoriteView;

  private View ivZoomView;

  @UiThread
  public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target) {
    // The window's decor view is used as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumDetailActivity_ViewBinding(final AlbumDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup, cast and listener setup.
    View view;
    target.nsvAlbum = Utils.findRequiredViewAsType(source, R.id.nsv_album, "field 'nsvAlbum'", NestedScrollView.class);
    target.ivAlbumCover = Utils.findRequiredViewAsType(source, R.id.iv_albumCover, "field 'ivAlbumCover'", ImageView.class);
    target.ibnLeft = Utils.findRequiredViewAsType(source, R.id.ibn_left, "field 'ibnLeft'", ImageButton.class);
    target.ibnShare = Utils.findRequiredViewAsType(source, R.id.ibn_share, "field 'ibnShare'", ImageButton.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_albumName, "field 'tvAlbumName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // findRequiredView throws when the id is missing. The description names both the field and the
    // method, so either one appears in the error.
    view = Utils.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite' and method 'onViewClicked'");
    // castView throws when the found view is not the expected button class.
    target.btnFavorite = Utils.castView(view, R.id.btn_favorite, "field 'btnFavorite'", DrawableCenterButton.class);
    btnFavoriteView = view;
    // The listener forwards the clicked view, and onViewClicked switches on its id to pick the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as the favourite button, with the same handler method.
    view = Utils.findRequiredView(source, R.id.iv_zoom, "field 'ivZoom' and method 'onViewClicked'");
    target.ivZoom = Utils.castView(view, R.id.iv_zoom, "field 'ivZoom'", ImageView.class);
    ivZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.srlAlbum = Utils.findRequiredViewAsType(source, R.id.srl_album, "field 'srlAlbum'", SwipeRefreshLayout.class);
    target.rcvSearchVideo = Utils.findRequiredViewAsType(source, R.id.rcv_searchVideo, "field 'rcvSearchVideo'", RecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailActivity target = this.target;
    // Repeated unbinding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvAlbum = null;
    target.ivAlbumCover = null;
    target.ibnLeft = null;
    target.ibnShare = null;
    target.tvAlbumName = null;
    target.tvDesc = null;
    target.btnFavorite = null;
    target.ivZoom = null;
    target.srlAlbum = null;
    target.rcvSearchVideo = null;
    target.ratingBar = null;
    target.ivDefault = null;
    target.tvDefault = null;
    target.llDefault = null;

    // The listeners are removed through the saved views, because the target's fields were nulled
    // above.
    btnFavoriteView.setOnClickListener(null);
    btnFavoriteView = null;
    ivZoomView.setOnClickListener(null);
    ivZoomView = null;
  }
}
