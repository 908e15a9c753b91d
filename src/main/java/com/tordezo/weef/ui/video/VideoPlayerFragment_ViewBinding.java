/*
 * Connects VideoPlayerFragment to its layout: the constructor finds the required view with id
 * videoPlayer in source and stores it in the fragment's field, and unbind clears that field again.
 */
package com.tordezo.weef.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.ui.videoplayer.KVideoPlayerView;

public class VideoPlayerFragment_ViewBinding implements Unbinder {
  private VideoPlayerFragment target;

  @UiThread
  public VideoPlayerFragment_ViewBinding(VideoPlayerFragment target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", KVideoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
