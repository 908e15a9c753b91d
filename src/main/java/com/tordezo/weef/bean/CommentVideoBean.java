/*
 * Pairs one CommentBean with one VideoBean and parcels both as nested Parcelables, comment first
 * and video second.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.VideoBean;

public class CommentVideoBean extends BaseBean {

    /**
     * Either reference may be null; the default constructor leaves both null until the setters
     * run.
     */
    private CommentBean commentBean;
    private VideoBean videoBean;

    public CommentVideoBean() {
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each nested object's class name before its data. readParcelable
        // can then rebuild it with the given class loader, or return null for a null field.
        dest.writeParcelable(this.commentBean, flags);
        dest.writeParcelable(this.videoBean, flags);
    }

    protected CommentVideoBean(Parcel in) {
        this.commentBean = in.readParcelable(CommentBean.class.getClassLoader());
        this.videoBean = in.readParcelable(VideoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommentVideoBean> CREATOR = new Parcelable.Creator<CommentVideoBean>() {
        @Override
        public CommentVideoBean createFromParcel(Parcel source) {
            return new CommentVideoBean(source);
        }

        @Override
        public CommentVideoBean[] newArray(int size) {
            return new CommentVideoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
