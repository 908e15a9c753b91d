/*
 * Binds and releases the views of a VideoListAdapter row holder. The constructor looks up each
 * view by id inside the row's root view and assigns it to the matching holder field. unbind later
 * nulls those same fields, and it may run only once per binding instance.
 */
package com.tordezo.weef.ui.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.ui.videoplayer.KVideoPlayerView;

public class VideoListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private VideoListAdapter.ItemViewHolder target;

  @UiThread
  public VideoListAdapter$ItemViewHolder_ViewBinding(VideoListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to have the given class; the
    // string names the field in the error raised otherwise.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", KVideoPlayerView.class);
    target.cslInfo = Utils.findRequiredViewAsType(source, R.id.csl_info, "field 'cslInfo'", ConstraintLayout.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // viewLine is typed as a plain View, so it is fetched without a class cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivFavour = Utils.findRequiredViewAsType(source, R.id.iv_favour, "field 'ivFavour'", ImageView.class);
    target.ivFavourShimmer = Utils.findRequiredViewAsType(source, R.id.iv_favourShimmer, "field 'ivFavourShimmer'", ImageView.class);
    target.tvFavour = Utils.findRequiredViewAsType(source, R.id.tv_favour, "field 'tvFavour'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.ItemViewHolder target = this.target;
    // A second unbind on the same instance stops here with an exception, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer references the holder.
    this.target = null;

    target.videoPlayer = null;
    target.cslInfo = null;
    target.rivHead = null;
    target.tvName = null;
    target.viewLine = null;
    target.tvFollow = null;
    target.tv_share = null;
    target.tvComment = null;
    target.ivFavour = null;
    target.ivFavourShimmer = null;
    target.tvFavour = null;
    target.ivVip = null;
  }
}
