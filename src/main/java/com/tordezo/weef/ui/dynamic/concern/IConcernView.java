/*
 * Callbacks the presenter uses to switch ConcernFragment between the video feed, suggested users
 * and login prompt, and to redraw its lists.
 */
package com.tordezo.weef.ui.dynamic.concern;

import com.tordezo.weef.base.IBaseView;

public interface IConcernView extends IBaseView {
    void showMayKnowUsers();

    void showVideos();

    void showDefaultView();

    void notifyMayKnowUsers();

    void showFavourAnim(int position);

    void notifyAllAdapter(boolean showMore, boolean isRefresh);

    void showShare(int shareType, int shareFrom, long id, String title, String description, String pic);
}
