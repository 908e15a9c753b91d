package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.bean.basic.VideoBean;

/**
 * 回复列表的 extras：被回复的评论和它所在的作品
 */
public class ReplyExtraBean extends BaseBean {

    private long id;
    private String content;
    private String createTime;
    private int isDelete;
    private int isLike;
    private int likeCount;
    private int replyCount;
    private UserBean user;
    private VideoBean video;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.isDelete);
        dest.writeInt(this.isLike);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.replyCount);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.video, flags);
    }

    public ReplyExtraBean() {
    }

    protected ReplyExtraBean(Parcel in) {
        this.id = in.readLong();
        this.content = in.readString();
        this.createTime = in.readString();
        this.isDelete = in.readInt();
        this.isLike = in.readInt();
        this.likeCount = in.readInt();
        this.replyCount = in.readInt();
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.video = in.readParcelable(VideoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReplyExtraBean> CREATOR = new Parcelable.Creator<ReplyExtraBean>() {
        @Override
        public ReplyExtraBean createFromParcel(Parcel source) {
            return new ReplyExtraBean(source);
        }

        @Override
        public ReplyExtraBean[] newArray(int size) {
            return new ReplyExtraBean[size];
        }
    };
}
