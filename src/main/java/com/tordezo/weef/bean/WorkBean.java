package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 我的作品
 */
public class WorkBean extends BaseBean {

    private long id;
    private String title;
    private String coverImgUrl;
    private String createTime;
    private int likeCount;
    private int commCount;
    private int playCount;
    private int score;
    private int isSecret;
    private int hideScore;
    private int vipScope;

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

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIsSecret() {
        return isSecret;
    }

    public void setIsSecret(int isSecret) {
        this.isSecret = isSecret;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.coverImgUrl);
        dest.writeString(this.createTime);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.commCount);
        dest.writeInt(this.playCount);
        dest.writeInt(this.score);
        dest.writeInt(this.isSecret);
        dest.writeInt(this.hideScore);
        dest.writeInt(this.vipScope);
    }

    public WorkBean() {
    }

    protected WorkBean(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.coverImgUrl = in.readString();
        this.createTime = in.readString();
        this.likeCount = in.readInt();
        this.commCount = in.readInt();
        this.playCount = in.readInt();
        this.score = in.readInt();
        this.isSecret = in.readInt();
        this.hideScore = in.readInt();
        this.vipScope = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WorkBean> CREATOR = new Parcelable.Creator<WorkBean>() {
        @Override
        public WorkBean createFromParcel(Parcel source) {
            return new WorkBean(source);
        }

        @Override
        public WorkBean[] newArray(int size) {
            return new WorkBean[size];
        }
    };
}
