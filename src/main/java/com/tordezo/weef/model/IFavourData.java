/*
 * Contract for favour actions on works, comments and comment replies, plus a paged list of new
 * favours. The int type argument is passed through unchanged to the implementation.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.NewFavourDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;

public interface IFavourData {

    void favour(long workId, long userId, int type, ICallBack callBack);

    void favourComment(long commentId, long workId, int type, ICallBack callBack);

    void favourCommentReply(long commentId, long replyId, int type, ICallBack callBack);

    void getNewFavour(String lastTime, int page, IDataCallBack<NewFavourDataBean> iDataCallBack);
}
