/*
 * Sends a new comment or a reply through a CommentModel and reports the outcome. The text is
 * Base64-encoded before sending. The model is created in initDataModel. comment and reply each
 * pass the model an ICallBack whose success and error branches notify the optional CommentCallback
 * and then dismiss the attached view. An error hands back the original plain text.
 */
package com.tordezo.weef.ui.dialog.comment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Base64;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.model.ICommentData;
import com.tordezo.weef.model.impl.CommentModel;

public class CommentPresenter extends BasePresenter<ICommentDialogView> implements ICommentPresenter {
    private ICommentData iCommentData;

    private CommentCallback commentCallback;

    public void setCommentCallback(CommentCallback commentCallback) {
        this.commentCallback = commentCallback;
    }


    public CommentPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        // comment and reply both call this model, so this must have run before either of them.
        this.iCommentData = new CommentModel();
    }

    @Override
    public void comment(long dubVideoId, long atID, final String content) {
        // Base64.DEFAULT also appends a line break, so "hi" (bytes 0x68 0x69) is sent as "aGk="
        // followed by a newline.
        String comment = Base64.encodeToString(content.getBytes(),Base64.DEFAULT);
        iCommentData.addComment(dubVideoId, atID, comment, new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess() {
                // The caller learns the result before the dialog closes; with no callback set, the
                // dialog simply closes.
                if (commentCallback!=null){
                    commentCallback.callback(0,"");
                }
                // Checked for null so that a result arriving with no attached view only reaches
                // the callback.
                if (getView()!=null){
                    getView().dialogDismiss();
                }
            }

            @Override
            public void onError() {
                // Like the success path, a failure is reported whenever the callback exists.
                // The unsent original text goes back so the caller can restore it.
                if (commentCallback!=null){
                    commentCallback.callback(1,content);
                }
                if (getView()!=null){
                    getView().dialogDismiss();
                }
            }
        });

    }

    @Override
    public void reply(long dubVideoId, long atID, @Nullable String replyId, long toUid, final String content) {
        // emoji holds the Base64 form of the whole reply text, encoded exactly as in comment.
        String emoji = Base64.encodeToString(content.getBytes(),Base64.DEFAULT);
        // replyId may be null and is passed through unchanged.
        iCommentData.replyComment(dubVideoId, atID,replyId, toUid, emoji, new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess() {
                if (commentCallback!=null){
                    commentCallback.callback(0,"");
                }
                if (getView()!=null){
                    getView().dialogDismiss();
                }
            }

            @Override
            public void onError() {
                // As for comments, failure returns flag 1 with the unencoded text.
                if (commentCallback!=null){
                    commentCallback.callback(1,content);
                }
                if (getView()!=null){
                    getView().dialogDismiss();
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Success always arrives as flag 0 with an empty string, and failure as flag 1 with the text
     * the user typed.
     */
    public interface CommentCallback{
        /**
         * @param flag 1=发送失败  0=发送成功
         * @param content 评论内容
         */
        void callback(int flag,String content);
    }
}
