package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 滚轮选项：图标和文字
 */
public class WheelBean extends BaseBean {

    private int icon;
    private String value;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.icon);
        dest.writeString(this.value);
    }

    public WheelBean() {
    }

    protected WheelBean(Parcel in) {
        this.icon = in.readInt();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WheelBean> CREATOR = new Parcelable.Creator<WheelBean>() {
        @Override
        public WheelBean createFromParcel(Parcel source) {
            return new WheelBean(source);
        }

        @Override
        public WheelBean[] newArray(int size) {
            return new WheelBean[size];
        }
    };
}
