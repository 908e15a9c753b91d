package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.bean.basic.VideoBean;

/**
 * 回复列表的 extras：被回复的评论和它所在的作品
 */
public class ReplyExtraBean extends CommentBean {

    private VideoBean video;

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.video, flags);
    }

    public ReplyExtraBean() {
    }

    protected ReplyExtraBean(Parcel in) {
        super(in);
        this.video = in.readParcelable(VideoBean.class.getClassLoader());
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
