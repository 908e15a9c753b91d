/*
 * Declares what a comment-reply screen asks of its presenter: paging replies, replying, liking,
 * following, deleting and opening linked screens, with position arguments indexing the loaded
 * reply list.
 */
package com.tordezo.weef.ui.work.reply;

import android.view.View;

public interface ICommentReplyPresenter {

    void refresh();

    void loadMore();

    void reply(int position);

    void reply();

    void favour();

    void follow();

    void favourCommentReply(int position);

    void showDeleteCommentPop(View v, int position);

    void showDeleteDialog(int position);

    void deleteComment(int position);

    void showTopDeleteDialog(View view);

    void deleteTopComment();

    void gotoWorkDetail();

    void gotoOthersHome();

    void gotoOthersHome(int position);

    void getData();
}
