package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 功能
 */

public class HomeFunctionNewBean extends BaseBean {

    // new
    private boolean newCheck;
    private boolean newRanking;
    private boolean newGoods;
    public boolean isNewCheck() {
        return newCheck;
    }

    public void setNewCheck(boolean newCheck) {
        this.newCheck = newCheck;
    }

    public boolean isNewRanking() {
        return newRanking;
    }

    public void setNewRanking(boolean newRanking) {
        this.newRanking = newRanking;
    }

    public boolean isNewGoods() {
        return newGoods;
    }

    public void setNewGoods(boolean newGoods) {
        this.newGoods = newGoods;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.newCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.newRanking ? (byte) 1 : (byte) 0);
        dest.writeByte(this.newGoods ? (byte) 1 : (byte) 0);
    }

    public HomeFunctionNewBean() {
    }

    protected HomeFunctionNewBean(Parcel in) {
        this.newCheck = in.readByte() != 0;
        this.newRanking = in.readByte() != 0;
        this.newGoods = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HomeFunctionNewBean> CREATOR = new Parcelable.Creator<HomeFunctionNewBean>() {
        @Override
        public HomeFunctionNewBean createFromParcel(Parcel source) {
            return new HomeFunctionNewBean(source);
        }

        @Override
        public HomeFunctionNewBean[] newArray(int size) {
            return new HomeFunctionNewBean[size];
        }
    };
}
