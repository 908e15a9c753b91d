package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * MessageUnReadBean
 */

public class MessageUnReadBean extends BaseBean {

    // likeCount 消息点赞未读个数
    private int likeCount;
    // commCount 消息评论未读个数
    private int commCount;
    // visitorCount 访客未读个数
    private int visitorCount;
    // followerCount 关注我的未读个数
    private int followerCount;

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommCount() {
        return commCount;
    }

    public void setCommCount(int commCount) {
        this.commCount = commCount;
    }

    public int getVisitorCount() {
        return visitorCount;
    }

    public void setVisitorCount(int visitorCount) {
        this.visitorCount = visitorCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.likeCount);
        dest.writeInt(this.commCount);
        dest.writeInt(this.visitorCount);
        dest.writeInt(this.followerCount);
    }

    public MessageUnReadBean() {
    }

    protected MessageUnReadBean(Parcel in) {
        this.likeCount = in.readInt();
        this.commCount = in.readInt();
        this.visitorCount = in.readInt();
        this.followerCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MessageUnReadBean> CREATOR = new Parcelable.Creator<MessageUnReadBean>() {
        @Override
        public MessageUnReadBean createFromParcel(Parcel source) {
            return new MessageUnReadBean(source);
        }

        @Override
        public MessageUnReadBean[] newArray(int size) {
            return new MessageUnReadBean[size];
        }
    };
}
