/*
 * Declares the two send operations: a top-level comment and a reply to an existing comment.
 */
package com.tordezo.weef.ui.dialog.comment;

public interface ICommentPresenter {
    void comment(long dubVideoId, long atId, String content);
    void reply(long dubVideoId, long atId, String replyId,long toUId, String content);
}
