/*
 * Describes a comment that is being replied to. It links the comment to its source comment and,
 * for reply likes, to the reply that was liked. The text is stored Base64-encoded and only decoded
 * in getContent. Parcelling writes the still-encoded content, then the two nested beans, then
 * isDelete, and the Parcel constructor reads them back in that order.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.tordezo.weef.base.BaseBean;

/**
 * 多级评论：被评论数据对象，包含该评论所属的《原评论》（评论数据来源：评论、直播、点播等）；多级评论在提交回复的时候，也需要带上该被评论对象
 */

public class CommentNewDataBean extends BaseBean {

    private CommentNewBean commentSource;//评论所属的《原评论》
    private CommentNewBean replySource;//点赞回复才有，表示为被谁回复的内容赞了
    private String content;//Base64编码后的评论内容
    private int isDelete;//IMPORTANT:如果该评论被删，则此值等于1，对应content数据置空

    public CommentNewDataBean() {

    }

    public CommentNewBean getReplySource() {
        return replySource;
    }

    public void setReplySource(CommentNewBean replySource) {
        this.replySource = replySource;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Decodes on every call, using Base64.DEFAULT and the platform default charset; for example,
     * after setContent("aGk=") this returns "hi". The stored text must be valid Base64, because
     * Base64.decode throws IllegalArgumentException on malformed input.
     */
    public String getContent() {
        return new String(Base64.decode(content, Base64.DEFAULT));
    }

    /**
     * Stores the text exactly as given and does no encoding, so plain text passed here will be
     * decoded as if it were Base64 by getContent.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public CommentNewBean getCommentSource() {
        return commentSource;
    }

    public void setCommentSource(CommentNewBean commentSource) {
        this.commentSource = commentSource;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The raw encoded string is parcelled, so a restored bean still decodes through
        // getContent.
        dest.writeString(this.content);
        dest.writeParcelable(this.commentSource, flags);
        dest.writeParcelable(this.replySource, flags);
        dest.writeInt(this.isDelete);
    }

    protected CommentNewDataBean(Parcel in) {
        this.content = in.readString();
        // Both nested beans go through writeParcelable and readParcelable, so either may be null
        // and is restored as null.
        this.commentSource = in.readParcelable(CommentNewBean.class.getClassLoader());
        this.replySource = in.readParcelable(CommentNewBean.class.getClassLoader());
        this.isDelete = in.readInt();
    }

    public static final Parcelable.Creator<CommentNewDataBean> CREATOR = new Parcelable.Creator<CommentNewDataBean>() {
        @Override
        public CommentNewDataBean createFromParcel(Parcel source) {
            return new CommentNewDataBean(source);
        }

        @Override
        public CommentNewDataBean[] newArray(int size) {
            return new CommentNewDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
