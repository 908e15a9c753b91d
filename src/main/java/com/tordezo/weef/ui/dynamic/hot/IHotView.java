/*
 * Callbacks the presenter uses to drive the hot feed screen: the like animation, list redraws and
 * the share dialog.
 */
package com.tordezo.weef.ui.dynamic.hot;

import com.tordezo.weef.base.IBaseView;

public interface IHotView extends IBaseView {
    void showFavourAnim(int position);
    void notifyAllAdapter(boolean showLoadMore, boolean refreshUsers);
    void showShare(int frag, int from, long videoId, String videoName, String summary, String shareImgUrl);
}
