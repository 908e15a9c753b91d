/*
 * Holds a translated text and a join flag and round-trips them through an Android Parcel.
 * writeToParcel writes the string and then a single byte. The Parcel constructor must read them in
 * that same order, or it would read the flag from string data.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class TranslateBean extends BaseBean {

    private String translation;
    private boolean isJoin;

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.translation);
        // The boolean becomes byte 1 or 0 because it is read back with readByte and compared with
        // zero.
        dest.writeByte(this.isJoin ? (byte) 1 : (byte) 0);
    }

    public TranslateBean() {
    }

    protected TranslateBean(Parcel in) {
        this.translation = in.readString();
        this.isJoin = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TranslateBean> CREATOR = new Parcelable.Creator<TranslateBean>() {
        @Override
        public TranslateBean createFromParcel(Parcel source) {
            return new TranslateBean(source);
        }

        @Override
        public TranslateBean[] newArray(int size) {
            return new TranslateBean[size];
        }
    };
}
