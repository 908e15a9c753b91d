package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class NewExtrasBean extends BaseBean {
    private String sinceTime;

    public String getSinceTime() {
        return sinceTime;
    }

    public void setSinceTime(String sinceTime) {
        this.sinceTime = sinceTime;
    }

    private String maxTime;

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sinceTime);
        dest.writeString(this.maxTime);
    }

    public NewExtrasBean() {
    }

    protected NewExtrasBean(Parcel in) {
        this.sinceTime = in.readString();
        this.maxTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewExtrasBean> CREATOR = new Parcelable.Creator<NewExtrasBean>() {
        @Override
        public NewExtrasBean createFromParcel(Parcel source) {
            return new NewExtrasBean(source);
        }

        @Override
        public NewExtrasBean[] newArray(int size) {
            return new NewExtrasBean[size];
        }
    };
}
