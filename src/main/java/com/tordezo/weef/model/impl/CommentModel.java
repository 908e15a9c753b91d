/*
 * Sends comment actions to ApiService: adding a comment or reply, listing comments, replies and
 * new comments, and deleting comments and replies. Every request is built with
 * BaseHttpUtil.createApi, composed with Transformer.switchSchedulers and subscribed with a
 * BaseObserver. Add and reply show a reward toast built from CommentResultBean before calling
 * ICallBack.onSuccess(), and forward onError() only for code 10015. The list calls hand getData()
 * to an IDataCallBack and forward onFinish() but not failures. The delete calls forward both
 * onSuccess() and onError().
 */
package com.tordezo.weef.model.impl;

import android.support.annotation.Nullable;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.CommentDataBean;
import com.tordezo.weef.bean.CommentReplyDataBean;
import com.tordezo.weef.bean.CommentResultBean;
import com.tordezo.weef.bean.NewFavourDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.ICommentData;

public class CommentModel implements ICommentData {
    /**
     * workId, amount and content go to the service unchanged; the reply's CommentResultBean
     * decides which toast the user sees.
     */
    @Override
    public void addComment(long workId, long amount, String content, final ICallBack callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .addComment(workId, amount, content)
                .compose(Transformer.<BaseResponse<CommentResultBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<CommentResultBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<CommentResultBean> response) {
                        // The resource text is used as a format with two arguments, filled below
                        // with the gold added and the reward count left.
                        String text = BaseApp.getsContext().getResources().getString(R.string.work_reply_result);
                        if (response.getData() != null){
                            String resultText = String.format(text, response.getData().getAddGoldCount(), response.getData().getLeftRewardCount());
                            // A positive leftRewardCount shows the formatted reward text, while
                            // zero or less shows a fixed success text. For example, addGoldCount 5
                            // with leftRewardCount 2 formats 5 and 2 into the resource text, and
                            // leftRewardCount 0 skips formatting output.
                            if (response.getData().getLeftRewardCount() > 0){
                                ToastUtil.showLong(resultText);
                            }else {
                                ToastUtil.showLong("评论成功！");
                            }
                        }else {
                            // With no data in the response, a fixed text is shown instead and
                            // nothing from the server goes into it.
                            ToastUtil.showLong("首次评论成功，奖励5金币！");
                        }
                        // Runs after the toast in all three branches, so the caller is told of
                        // success only once the user has seen the result.
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Only code 10015 reaches the caller; any other failure code gets neither
                        // a toast nor a callback here.
                        if ((code == 10015)){
                            callBack.onError();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    /**
     * Page, amount and page size go to the service unchanged, and the whole CommentDataBean is
     * returned.
     */
    @Override
    public void getCommentList(long workId, int page, long amount, int pageSize, final IDataCallBack<CommentDataBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getCommentList(workId, page, amount, pageSize)
                .compose(Transformer.<BaseResponse<CommentDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<CommentDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<CommentDataBean> response) {
                        callBack.onSuccess(response.getData());
                    }

                    // Failure is not forwarded; onFinish below is the only signal besides success
                    // that this list call sends.
                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFinish() {
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    /**
     * Takes the same workId, amount and content as addComment, plus toUser and refsId to address
     * the reply.
     */
    @Override
    public void replyComment(long workId, long amount, String content, long toUser, String refsId, final ICallBack callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .replyComment(workId, amount, content, toUser, refsId)
                .compose(Transformer.<BaseResponse<CommentResultBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<CommentResultBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<CommentResultBean> response) {
                        // Same toast logic as addComment: the formatted reward text when
                        // leftRewardCount is positive, otherwise a fixed reply text.
                        String text = BaseApp.getsContext().getResources().getString(R.string.work_reply_result);
                        if (response.getData() != null){
                            String resultText = String.format(text, response.getData().getAddGoldCount(), response.getData().getLeftRewardCount());
                            if (response.getData().getLeftRewardCount() > 0){
                                ToastUtil.showLong(resultText);
                            }else {
                                ToastUtil.showLong("回复成功！");
                            }
                        }else {
                            ToastUtil.showLong("首次回复成功，奖励5金币！");
                        }
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // As in addComment, only code 10015 is forwarded; every other code is
                        // dropped.
                        if ((code == 10015)){
                            callBack.onError();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    @Override
    public void getReplyList(long workId, int page, long amount, int pageSize, @Nullable String refsId, final IDataCallBack<CommentReplyDataBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getReplyList(workId, page, amount, pageSize, refsId)
                .compose(Transformer.<BaseResponse<CommentReplyDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<CommentReplyDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<CommentReplyDataBean> response) {
                        callBack.onSuccess(response.getData());
                    }

                    // Like the other list calls, failure is not forwarded, while onFinish is.
                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFinish() {
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    /**
     * date is a String sent unparsed, so it must already be in the form the service accepts;
     * pageSize limits the page.
     */
    @Override
    public void getNewComment(String date, int pageSize, final IDataCallBack<NewFavourDataBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getNewComment(date, pageSize)
                .compose(Transformer.<BaseResponse<NewFavourDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<NewFavourDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<NewFavourDataBean> response) {
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFinish() {
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    @Override
    public void deleteComment(long id, final ICallBack callBack) {
        // Success carries no data, and a failure calls callBack.onError().
        BaseHttpUtil.createApi(ApiService.class)
                .deleteComment(id)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(int code, String message) {
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    @Override
    public void deleteCommentReply(long id, final ICallBack callBack) {
        // Same contract as deleteComment: bare onSuccess(), and onError() on failure.
        BaseHttpUtil.createApi(ApiService.class)
                .deleteCommentReply(id)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(int code, String message) {
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }
}
