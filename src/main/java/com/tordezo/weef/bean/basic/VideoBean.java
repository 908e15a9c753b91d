package com.tordezo.weef.bean.basic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 课程视频、专辑或作品。课程的 srtUrl、videoUrl、audioUrl 为配音用的字幕、视频和背景音
 */
public class VideoBean extends BaseBean {

    private long id;
    private String title;
    private String summary;
    private String coverImgUrl;
    private String videoUrl;
    private String audioUrl;
    private String srtUrl;
    /** 作品所配的课程视频 id */
    private long videoId;
    private String createTime;
    private int playCount;
    private int likeCount;
    private int commCount;
    private int isLike;
    private int isFav;
    private int level;
    private int score;
    private int fluency;
    private int accuracy;
    private int completion;
    private int hideScore;
    private int vipScope;
    private UserBean user;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getSrtUrl() {
        return srtUrl;
    }

    public void setSrtUrl(String srtUrl) {
        this.srtUrl = srtUrl;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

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

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getCompletion() {
        return completion;
    }

    public void setCompletion(int completion) {
        this.completion = completion;
    }

    public int getHideScore() {
        return hideScore;
    }

    public void setHideScore(int hideScore) {
        this.hideScore = hideScore;
    }

    public int getVipScope() {
        return vipScope;
    }

    public void setVipScope(int vipScope) {
        this.vipScope = vipScope;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.coverImgUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.audioUrl);
        dest.writeString(this.srtUrl);
        dest.writeLong(this.videoId);
        dest.writeString(this.createTime);
        dest.writeInt(this.playCount);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.commCount);
        dest.writeInt(this.isLike);
        dest.writeInt(this.isFav);
        dest.writeInt(this.level);
        dest.writeInt(this.score);
        dest.writeInt(this.fluency);
        dest.writeInt(this.accuracy);
        dest.writeInt(this.completion);
        dest.writeInt(this.hideScore);
        dest.writeInt(this.vipScope);
        dest.writeParcelable(this.user, flags);
    }

    public VideoBean() {
    }

    protected VideoBean(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.summary = in.readString();
        this.coverImgUrl = in.readString();
        this.videoUrl = in.readString();
        this.audioUrl = in.readString();
        this.srtUrl = in.readString();
        this.videoId = in.readLong();
        this.createTime = in.readString();
        this.playCount = in.readInt();
        this.likeCount = in.readInt();
        this.commCount = in.readInt();
        this.isLike = in.readInt();
        this.isFav = in.readInt();
        this.level = in.readInt();
        this.score = in.readInt();
        this.fluency = in.readInt();
        this.accuracy = in.readInt();
        this.completion = in.readInt();
        this.hideScore = in.readInt();
        this.vipScope = in.readInt();
        this.user = in.readParcelable(UserBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
