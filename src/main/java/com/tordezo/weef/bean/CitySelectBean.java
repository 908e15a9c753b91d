package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 省/市/区
 */
public class CitySelectBean extends BaseBean {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    public CitySelectBean() {
    }

    protected CitySelectBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CitySelectBean> CREATOR = new Parcelable.Creator<CitySelectBean>() {
        @Override
        public CitySelectBean createFromParcel(Parcel source) {
            return new CitySelectBean(source);
        }

        @Override
        public CitySelectBean[] newArray(int size) {
            return new CitySelectBean[size];
        }
    };
}
