/*
 * Declares what the presenter can ask the work detail screen to do: fill in the video, show share,
 * delete and reply dialogs or pop-ups, refresh the comment list, and update like, follow and
 * comment-count state.
 */
package com.tordezo.weef.ui.work;

import android.view.View;

import com.tordezo.weef.base.IBaseView;
import com.tordezo.weef.bean.basic.VideoBean;

public interface IWorkDetailView extends IBaseView {
    void fillData(VideoBean video);

    void showShareDialog(long id, String title, String des, String path);

    void showDefault();

    void showReply(long id, String userName);

    void notifyAdapter(boolean refresh);

    void close();

    void open();

    void showDelete(View v, int position);

    void showConfirmDeleteDialog(int position);

    void showFavourAnim(int commentPosition);

    void setCommentCount(int count);

    void favour(boolean isSuccess, int count);

    void updateFollowStatus(int followStatus);

    void showComment();
}
