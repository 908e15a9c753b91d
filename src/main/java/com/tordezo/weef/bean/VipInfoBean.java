/*
 * Holds a user's VIP record and round-trips it through an Android Parcel: a user id, an int
 * status, an expiry time as a string and an int isFreshVip value. Fields are written as long, int,
 * string, int and read back in the same sequence.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class VipInfoBean extends BaseBean {

    private long userId;
    /**
     * status and isFreshVip are plain ints copied as they arrive. No value is checked or mapped
     * here.
     */
    private int status;
    /**
     * The expiry time is a string, so it is not parsed or compared here and may be null.
     */
    private String expireTime;
    private int isFreshVip;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getIsFreshVip() {
        return isFreshVip;
    }

    public void setIsFreshVip(int isFreshVip) {
        this.isFreshVip = isFreshVip;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeInt(this.status);
        dest.writeString(this.expireTime);
        // isFreshVip stays an int in the parcel, so values other than 0 and 1 survive the round
        // trip.
        dest.writeInt(this.isFreshVip);
    }

    public VipInfoBean() {
    }

    protected VipInfoBean(Parcel in) {
        this.userId = in.readLong();
        this.status = in.readInt();
        this.expireTime = in.readString();
        this.isFreshVip = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VipInfoBean> CREATOR = new Parcelable.Creator<VipInfoBean>() {
        @Override
        public VipInfoBean createFromParcel(Parcel source) {
            return new VipInfoBean(source);
        }

        @Override
        public VipInfoBean[] newArray(int size) {
            return new VipInfoBean[size];
        }
    };
}
