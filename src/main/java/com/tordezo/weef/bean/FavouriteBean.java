package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 我的收藏：topicId 不为 0 是专辑，否则是 videoId 对应的视频；id 是收藏记录的 id
 */
public class FavouriteBean extends BaseBean {

    private long id;
    private long topicId;
    private long videoId;
    private String title;
    private String coverImgUrl;
    private int count;
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.topicId);
        dest.writeLong(this.videoId);
        dest.writeString(this.title);
        dest.writeString(this.coverImgUrl);
        dest.writeInt(this.count);
        dest.writeString(this.createTime);
    }

    public FavouriteBean() {
    }

    protected FavouriteBean(Parcel in) {
        this.id = in.readLong();
        this.topicId = in.readLong();
        this.videoId = in.readLong();
        this.title = in.readString();
        this.coverImgUrl = in.readString();
        this.count = in.readInt();
        this.createTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FavouriteBean> CREATOR = new Parcelable.Creator<FavouriteBean>() {
        @Override
        public FavouriteBean createFromParcel(Parcel source) {
            return new FavouriteBean(source);
        }

        @Override
        public FavouriteBean[] newArray(int size) {
            return new FavouriteBean[size];
        }
    };
}
