/*
 * Records one dubbed item for a video: a video id, an order string, an embedded SrtBean, three
 * path strings, a completion flag, and four ints named fluency, accuracy, integrity and overall.
 * It is both a Room entity, stored as a database row, and a Parcelable passed across Android
 * components. The two forms are independent: Room maps fields to columns by name, while the Parcel
 * needs writeToParcel and the Parcel constructor to handle all twelve fields in the same order.
 */
package com.tordezo.weef.bean;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.utils.audio.SrtBean;

@Entity
public class VoiceDubItem extends BaseBean {

    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns a new key on insert, so a new
     * item can leave id at its default.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long videoId;
    private String order;
    @Embedded
    private SrtBean srtBean;
    private String pureVoicePath;
    private String bgmPath;
    private String voicePath;
    private boolean isCompleted;


    /**
     * These four ints have no range check in this class and stay 0 until set.
     */
    private int fluency;
    private int accuracy;
    private int integrity;
    private int overall;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public SrtBean getSrtBean() {
        return srtBean;
    }

    public void setSrtBean(SrtBean srtBean) {
        this.srtBean = srtBean;
    }

    public String getPureVoicePath() {
        return pureVoicePath;
    }

    public void setPureVoicePath(String pureVoicePath) {
        this.pureVoicePath = pureVoicePath;
    }

    public String getBgmPath() {
        return bgmPath;
    }

    public void setBgmPath(String bgmPath) {
        this.bgmPath = bgmPath;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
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

    public int getOverall() {
        return overall;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.videoId);
        dest.writeString(this.order);
        // In the parcel, srtBean is written as a nested Parcelable with its class name and read
        // back with SrtBean's class loader. A null stays null.
        dest.writeParcelable(this.srtBean, flags);
        dest.writeString(this.pureVoicePath);
        dest.writeString(this.bgmPath);
        dest.writeString(this.voicePath);
        // isCompleted is stored as a single byte, 1 or 0, and any non-zero byte is read back as
        // true.
        dest.writeByte(this.isCompleted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fluency);
        dest.writeInt(this.accuracy);
        dest.writeInt(this.integrity);
        dest.writeInt(this.overall);
    }

    /**
     * This constructor leaves every field at its Java default: id and videoId 0, strings and
     * srtBean null, isCompleted false, and the four ints 0.
     */
    public VoiceDubItem() {
    }

    protected VoiceDubItem(Parcel in) {
        this.id = in.readLong();
        this.videoId = in.readLong();
        this.order = in.readString();
        this.srtBean = in.readParcelable(SrtBean.class.getClassLoader());
        this.pureVoicePath = in.readString();
        this.bgmPath = in.readString();
        this.voicePath = in.readString();
        this.isCompleted = in.readByte() != 0;
        this.fluency = in.readInt();
        this.accuracy = in.readInt();
        this.integrity = in.readInt();
        this.overall = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VoiceDubItem> CREATOR = new Parcelable.Creator<VoiceDubItem>() {
        @Override
        public VoiceDubItem createFromParcel(Parcel source) {
            return new VoiceDubItem(source);
        }

        @Override
        public VoiceDubItem[] newArray(int size) {
            return new VoiceDubItem[size];
        }
    };
}
