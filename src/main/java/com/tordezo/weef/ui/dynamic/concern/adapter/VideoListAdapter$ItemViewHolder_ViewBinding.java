package com.tordezo.weef.ui.dynamic.concern.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.ui.videoplayer.KVideoPlayerView;
import com.tordezo.weef.view.RoundImageView;

/**
 * ButterKnife binding that fills the holder's view fields from the inflated item layout.
 */
public class VideoListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.ItemViewHolder target;

  @UiThread
  public VideoListAdapter$ItemViewHolder_ViewBinding(VideoListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView* throws if the id is missing from the layout, so item_video_list must
    // contain every one of these views.
    target.videoPlayer = Utils
        .findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", KVideoPlayerView.class);
    target.cslInfo = Utils.findRequiredViewAsType(source, R.id.csl_info, "field 'cslInfo'", ConstraintLayout.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This is untyped because viewLine is declared as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.ibnShare = Utils.findRequiredViewAsType(source, R.id.ibn_share, "field 'ibnShare'", ImageButton.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvFavour = Utils.findRequiredViewAsType(source, R.id.tv_favour, "field 'tvFavour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.ItemViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the holder stops referencing the item's views.
    target.videoPlayer = null;
    target.cslInfo = null;
    target.rivHead = null;
    target.tvName = null;
    target.viewLine = null;
    target.tvFollow = null;
    target.ibnShare = null;
    target.tvComment = null;
    target.tvFavour = null;
  }
}
