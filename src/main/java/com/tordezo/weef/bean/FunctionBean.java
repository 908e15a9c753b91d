package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 首页功能入口：1 签到，2 排行榜，3 商城，4 任务；showMark 显示红点
 */
public class FunctionBean extends BaseBean {

    private int type;
    private String name;
    private String iconUrl;
    private boolean showMark;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isShowMark() {
        return showMark;
    }

    public void setShowMark(boolean showMark) {
        this.showMark = showMark;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.iconUrl);
        dest.writeByte(this.showMark ? (byte) 1 : (byte) 0);
    }

    public FunctionBean() {
    }

    public FunctionBean(int type, String name, String iconUrl) {
        this.type = type;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    protected FunctionBean(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.iconUrl = in.readString();
        this.showMark = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FunctionBean> CREATOR = new Parcelable.Creator<FunctionBean>() {
        @Override
        public FunctionBean createFromParcel(Parcel source) {
            return new FunctionBean(source);
        }

        @Override
        public FunctionBean[] newArray(int size) {
            return new FunctionBean[size];
        }
    };
}
