/*
 * Lists the calls the presenter makes back into the screen: the like animation, a full list redraw
 * with a load-more flag, and the share dialog.
 */
package com.tordezo.weef.ui.dynamic.latest;

import com.tordezo.weef.base.IBaseView;

public interface ILatestView extends IBaseView {

    void showFavourAnim(int position);
    void notifyAllAdapter(boolean isShowLoad);
    void showShare(int type, int fromType, long videoId, String title, String content, String coverUrl);
}
