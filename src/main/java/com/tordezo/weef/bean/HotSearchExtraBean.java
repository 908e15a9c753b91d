package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * Extra
 */

public class HotSearchExtraBean extends BaseBean {
    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.word);
    }

    public HotSearchExtraBean() {
    }

    protected HotSearchExtraBean(Parcel in) {
        this.word = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HotSearchExtraBean> CREATOR = new Parcelable.Creator<HotSearchExtraBean>() {
        @Override
        public HotSearchExtraBean createFromParcel(Parcel source) {
            return new HotSearchExtraBean(source);
        }

        @Override
        public HotSearchExtraBean[] newArray(int size) {
            return new HotSearchExtraBean[size];
        }
    };
}
