/*
 * Looks up DubActivity's six bound view fields by id, either from a given root view or from the
 * activity's window, and sets them to null again in unbind. Each lookup fails with an error naming
 * the field if the view is missing or of the wrong type.
 */
package com.tordezo.weef.ui.dub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordezo.weef.R;
import com.tordezo.weef.ui.videoplayer.KVideoPlayerView;
import com.tordezo.weef.view.NoSlideViewPager;

public class DubActivity_ViewBinding implements Unbinder {
  private DubActivity target;

  @UiThread
  public DubActivity_ViewBinding(DubActivity target) {
    // The window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DubActivity_ViewBinding(DubActivity target, View source) {
    this.target = target;

    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.ibnSmallPreview = Utils.findRequiredViewAsType(source, R.id.ibn_smallPreview, "field 'ibnSmallPreview'", ImageButton.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", KVideoPlayerView.class);
    target.ibnLeft = Utils.findRequiredViewAsType(source, R.id.ibn_left, "field 'ibnLeft'", ImageButton.class);
    target.toolbarDub = Utils.findRequiredViewAsType(source, R.id.toolbar_dub, "field 'toolbarDub'", Toolbar.class);
    target.vpDub = Utils.findRequiredViewAsType(source, R.id.vp_dub, "field 'vpDub'", NoSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DubActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndicator = null;
    target.ibnSmallPreview = null;
    target.videoPlayer = null;
    target.ibnLeft = null;
    target.toolbarDub = null;
    target.vpDub = null;
  }
}
