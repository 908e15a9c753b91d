/*
 * Marks the video player view; it adds no methods to IBaseView.
 */
package com.tordezo.weef.ui.video;

import com.tordezo.weef.base.IBaseView;

public interface IVideoPlayerView extends IBaseView {
}
