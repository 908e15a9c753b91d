package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.VideoBean;

import java.util.List;

/**
 * 专辑详情：头部信息和专辑里的视频
 */
public class AlbumDetailBean extends BaseBean {

    private String title;
    private String summary;
    private String coverImgUrl;
    private int level;
    private int isFav;
    private List<VideoBean> videos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoBean> videos) {
        this.videos = videos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.coverImgUrl);
        dest.writeInt(this.level);
        dest.writeInt(this.isFav);
        dest.writeTypedList(this.videos);
    }

    public AlbumDetailBean() {
    }

    protected AlbumDetailBean(Parcel in) {
        this.title = in.readString();
        this.summary = in.readString();
        this.coverImgUrl = in.readString();
        this.level = in.readInt();
        this.isFav = in.readInt();
        this.videos = in.createTypedArrayList(VideoBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AlbumDetailBean> CREATOR = new Parcelable.Creator<AlbumDetailBean>() {
        @Override
        public AlbumDetailBean createFromParcel(Parcel source) {
            return new AlbumDetailBean(source);
        }

        @Override
        public AlbumDetailBean[] newArray(int size) {
            return new AlbumDetailBean[size];
        }
    };
}
