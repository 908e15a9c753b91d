package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 搜索词
 */

public class HotSearchWordBean extends BaseBean {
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

    public HotSearchWordBean() {
    }

    protected HotSearchWordBean(Parcel in) {
        this.word = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HotSearchWordBean> CREATOR = new Parcelable.Creator<HotSearchWordBean>() {
        @Override
        public HotSearchWordBean createFromParcel(Parcel source) {
            return new HotSearchWordBean(source);
        }

        @Override
        public HotSearchWordBean[] newArray(int size) {
            return new HotSearchWordBean[size];
        }
    };
}
