package com.tordezo.weef.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 本地配音草稿，id 为原视频的 id。表字段和 parcel 的字段一致，增加字段要同时改表结构和两个 Parcel 方法
 */
@Entity
public class VoiceDub extends BaseBean {

    @PrimaryKey
    private long id;
    private String title;
    private String coverImg;
    private String time;
    private String plan;
    private int score;
    private int fluency;
    private int accuracy;
    private int integrity;
    private int isSecret;
    private int hideScore;
    private String aacPath;
    private String dubComposedPath;
    private boolean isPreview;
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

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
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

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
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

    public String getAacPath() {
        return aacPath;
    }

    public void setAacPath(String aacPath) {
        this.aacPath = aacPath;
    }

    public String getDubComposedPath() {
        return dubComposedPath;
    }

    public void setDubComposedPath(String dubComposedPath) {
        this.dubComposedPath = dubComposedPath;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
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
        dest.writeString(this.coverImg);
        dest.writeString(this.time);
        dest.writeString(this.plan);
        dest.writeInt(this.score);
        dest.writeInt(this.fluency);
        dest.writeInt(this.accuracy);
        dest.writeInt(this.integrity);
        dest.writeInt(this.isSecret);
        dest.writeInt(this.hideScore);
        dest.writeString(this.aacPath);
        dest.writeString(this.dubComposedPath);
        dest.writeByte(this.isPreview ? (byte) 1 : (byte) 0);
        dest.writeInt(this.vipScope);
    }

    public VoiceDub() {
    }

    protected VoiceDub(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.coverImg = in.readString();
        this.time = in.readString();
        this.plan = in.readString();
        this.score = in.readInt();
        this.fluency = in.readInt();
        this.accuracy = in.readInt();
        this.integrity = in.readInt();
        this.isSecret = in.readInt();
        this.hideScore = in.readInt();
        this.aacPath = in.readString();
        this.dubComposedPath = in.readString();
        this.isPreview = in.readByte() != 0;
        this.vipScope = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VoiceDub> CREATOR = new Parcelable.Creator<VoiceDub>() {
        @Override
        public VoiceDub createFromParcel(Parcel source) {
            return new VoiceDub(source);
        }

        @Override
        public VoiceDub[] newArray(int size) {
            return new VoiceDub[size];
        }
    };
}
