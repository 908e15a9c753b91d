package com.tordezo.weef.utils.audio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One subtitle cue: its start and end in ms and its English and Chinese lines. Embedded in
 * VoiceDubItem, whose Room code builds it through the four-argument constructor.
 */
public class SrtBean implements Parcelable {

    private long from;
    private long to;
    private String englishText;
    private String chineseText;

    public SrtBean(long from, long to, String englishText, String chineseText) {
        this.from = from;
        this.to = to;
        this.englishText = englishText;
        this.chineseText = chineseText;
    }

    public long getFrom() {
        return from;
    }

    public long getTo() {
        return to;
    }

    public String getEnglishText() {
        return englishText;
    }

    public String getChineseText() {
        return chineseText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.from);
        dest.writeLong(this.to);
        dest.writeString(this.englishText);
        dest.writeString(this.chineseText);
    }

    protected SrtBean(Parcel in) {
        this.from = in.readLong();
        this.to = in.readLong();
        this.englishText = in.readString();
        this.chineseText = in.readString();
    }

    public static final Creator<SrtBean> CREATOR = new Creator<SrtBean>() {
        @Override
        public SrtBean createFromParcel(Parcel source) {
            return new SrtBean(source);
        }

        @Override
        public SrtBean[] newArray(int size) {
            return new SrtBean[size];
        }
    };
}
