/*
 * Presenter-to-screen callbacks: show the empty state, or refresh the video grid.
 */
package com.tordezo.weef.ui.search.result.video;

import com.tordezo.weef.base.IBaseView;

public interface ISearchVideoView extends IBaseView {
    void showDefaultView();

    void notifyAdapter(boolean showLoadMore);
}
