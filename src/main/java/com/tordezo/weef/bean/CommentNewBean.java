package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.UserBean;

/**
 * 消息中心里的评论来源/回复来源
 */
public class CommentNewBean extends BaseBean {

    private long commentId;
    private String content;
    private int isDelete;
    private UserBean user;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    /**
     * content holds the Base64 text the server sends; decoded here as in CommentNewDataBean.
     */
    public String getContent() {
        return new String(Base64.decode(content, Base64.DEFAULT));
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.commentId);
        dest.writeString(this.content);
        dest.writeInt(this.isDelete);
        dest.writeParcelable(this.user, flags);
    }

    public CommentNewBean() {
    }

    protected CommentNewBean(Parcel in) {
        this.commentId = in.readLong();
        this.content = in.readString();
        this.isDelete = in.readInt();
        this.user = in.readParcelable(UserBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentNewBean> CREATOR = new Parcelable.Creator<CommentNewBean>() {
        @Override
        public CommentNewBean createFromParcel(Parcel source) {
            return new CommentNewBean(source);
        }

        @Override
        public CommentNewBean[] newArray(int size) {
            return new CommentNewBean[size];
        }
    };
}
