/*
 * Contract for comments on a video: paged comment and reply lists, adding and deleting comments
 * and replies, and fetching new comments. Operations that change data report only completion
 * through ICallBack.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.CommentDataBean;
import com.tordezo.weef.bean.CommentReplyDataBean;
import com.tordezo.weef.bean.NewFavourDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;

public interface ICommentData {

    void getCommentList(long videoId, int lastId, long userId, int pageSize, IDataCallBack<CommentDataBean> callBack);

    /**
     * Replies are paged by a lastTime string along with ids, whereas comments are paged by lastId.
     */
    void getReplyList(long videoId, int commentId, long replyId, int pageSize, String lastTime, IDataCallBack<CommentReplyDataBean> callBack);

    void addComment(long videoId, long userId, String content, ICallBack callBack);

    void deleteComment(long commentId, ICallBack callBack);

    /**
     * replyUserId is a String while the other user ids are longs.
     */
    void replyComment(long commentId, long replyId, String replyUserId, long toUserId, String text, ICallBack callBack);

    void deleteCommentReply(long replyId, ICallBack callBack);

    void getNewComment(String lastTime, int page, IDataCallBack<NewFavourDataBean> iDataCallBack);
}
