/*
 * Carries four int status values, for comments, likes, new followers and visitors, and passes them
 * between Android components as a Parcelable. Each field is set through its setter, written by
 * writeToParcel and read back by the protected Parcel constructor that CREATOR calls.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class NotifyStatusBean extends BaseBean {

    /**
     * commentStatus : 1
     * likeStatus : 1
     * newFollowerStatus : 1
     * visitorStatus : 1
     */


    private int commentStatus;
    private int likeStatus;
    private int newFollowerStatus;
    private int visitorStatus;

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getVisitorStatus() {
        return visitorStatus;
    }

    public void setVisitorStatus(int visitorStatus) {
        this.visitorStatus = visitorStatus;
    }

    public int getNewFollowerStatus() {
        return newFollowerStatus;
    }

    public void setNewFollowerStatus(int newFollowerStatus) {
        this.newFollowerStatus = newFollowerStatus;
    }


    /**
     * The four ints go out as like, comment, visitor, new follower, which is not the declaration
     * order. The constructor below reads them in the same sequence, and reordering only one side
     * would silently swap values between fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.likeStatus);
        dest.writeInt(this.commentStatus);
        dest.writeInt(this.visitorStatus);
        dest.writeInt(this.newFollowerStatus);
    }

    /**
     * Leaves all four statuses at the int default of 0.
     */
    public NotifyStatusBean() {
    }

    protected NotifyStatusBean(Parcel in) {
        this.likeStatus = in.readInt();
        this.commentStatus = in.readInt();
        this.visitorStatus = in.readInt();
        this.newFollowerStatus = in.readInt();
    }

    public static final Parcelable.Creator<NotifyStatusBean> CREATOR = new Parcelable.Creator<NotifyStatusBean>() {
        @Override
        public NotifyStatusBean createFromParcel(Parcel source) {
            return new NotifyStatusBean(source);
        }

        @Override
        public NotifyStatusBean[] newArray(int size) {
            return new NotifyStatusBean[size];
        }
    };
}
