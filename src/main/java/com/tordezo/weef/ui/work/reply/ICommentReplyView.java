/*
 * Declares the callbacks the presenter uses to drive the comment-reply screen, from reply input
 * and list redraws to like animation, delete prompts, header details and follow status.
 */
package com.tordezo.weef.ui.work.reply;

import android.view.View;

import com.tordezo.weef.base.IBaseView;
import com.tordezo.weef.bean.ReplyExtraBean;

public interface ICommentReplyView extends IBaseView {

    /**
     * The presenter uses this form to answer the top comment, and the four-argument form to answer
     * a reply with that reply's id.
     */
    void showReply(long id, String name, long beUserId);

    void showReply(long id, String name, long replyId, long beUserId);

    void notifyAdapter(boolean isLoadMore);

    void favour(boolean isLike, int likeCount);

    void showFavourAnim(int item);

    void showDelete(View v, int position);

    void showConfirmDeleteDialog(int position);

    void showTopDelete(View view);

    void showTopConfirmDeleteDialog();

    void showVideoInfo(ReplyExtraBean extras);

    void updateFollowStatus(int status);
}
