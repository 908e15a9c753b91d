package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.bean.basic.VideoBean;

/**
 * NewFavourBean
 */

public class NewFavourBean extends BaseBean {
    private long id;
    private UserBean user;
    private VideoBean video;
    private String createTime;
    private int isDelete;

    private CommentNewDataBean commentReply;
    private CommentBean comment;

    private boolean isNew;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public CommentNewDataBean getCommentReply() {
        return commentReply;
    }

    public void setCommentReply(CommentNewDataBean commentReply) {
        this.commentReply = commentReply;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.video, flags);
        dest.writeString(this.createTime);
        dest.writeInt(this.isDelete);
        dest.writeParcelable(this.commentReply, flags);
        dest.writeParcelable(this.comment, flags);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
    }

    public NewFavourBean() {
    }

    protected NewFavourBean(Parcel in) {
        this.id = in.readLong();
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.video = in.readParcelable(VideoBean.class.getClassLoader());
        this.createTime = in.readString();
        this.isDelete = in.readInt();
        this.commentReply = in.readParcelable(CommentNewDataBean.class.getClassLoader());
        this.comment = in.readParcelable(CommentBean.class.getClassLoader());
        this.isNew = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewFavourBean> CREATOR = new Parcelable.Creator<NewFavourBean>() {
        @Override
        public NewFavourBean createFromParcel(Parcel source) {
            return new NewFavourBean(source);
        }

        @Override
        public NewFavourBean[] newArray(int size) {
            return new NewFavourBean[size];
        }
    };
}
