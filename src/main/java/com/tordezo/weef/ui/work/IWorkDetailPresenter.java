/*
 * Declares the actions a work detail screen asks of its presenter: loading, refreshing and paging
 * the work and its comments, sharing, liking, following and opening other screens, plus comment
 * actions addressed by their position in the comment list.
 */
package com.tordezo.weef.ui.work;

import android.view.View;

public interface IWorkDetailPresenter {
    void getData();

    void getCommentData();

    void refresh();

    void loadMore();

    void share();

    void gotoDub();

    void gotoVip();

    void deleteComment(int position);

    void zoom();

    void showDeleteDialog(int position);

    void showComment();

    void showDeleteCommentPop(View view, int position);

    void showReply(int commentPosition);

    void gotoReplyList(int commentPosition);

    void favourComment(int commentPosition);

    void favour();

    void follow();

    void gotoOthersHome(int commentPosition);

    void gotoOthersHome();
}
