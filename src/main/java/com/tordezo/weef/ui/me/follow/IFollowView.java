/*
 * View callbacks for redrawing the user list or showing an empty state.
 */
package com.tordezo.weef.ui.me.follow;

import com.tordezo.weef.base.IBaseView;

public interface IFollowView extends IBaseView {

    void notifyAdapter(boolean isShowLoadMore);

    //有可能没有粉丝
    void showDefaultView();
}
