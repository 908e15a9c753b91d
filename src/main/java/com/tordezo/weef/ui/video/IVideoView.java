/*
 * Lets the presenter drive the video page: expand or collapse details, refresh lists, fill video
 * and author data, show favourite and share UI.
 */
package com.tordezo.weef.ui.video;

import com.tordezo.weef.base.IBaseView;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.bean.basic.VideoBean;

public interface IVideoView extends IBaseView{
    void open();

    void close();

    void notifyAdapter(boolean isDefault);

    void fillData(VideoBean video, UserBean user, int completeNum);

    void updateFavourite(boolean isFavourite);

    void showShareDialog(long id, String url, String shareTitle, String shareContent);
}
