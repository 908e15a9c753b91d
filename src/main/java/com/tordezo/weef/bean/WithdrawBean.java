/*
 * Describes one withdrawal record, with a status code, an amount and a creation time kept as text,
 * and makes it Parcelable. WithdrawDataBean uses CREATOR to rebuild each row of its list.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class WithdrawBean extends BaseBean {

    /**
     * 状态
     */
    private int status;
    /**
     * 数量
     */
    private int bonusNum;
    /**
     * 创建时间
     */
    private String createTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBonusNum() {
        return bonusNum;
    }

    public void setBonusNum(int bonusNum) {
        this.bonusNum = bonusNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public WithdrawBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes status, bonusNum and createTime in that order; the Parcel constructor reads them
        // back in the same order, so both must change together.
        dest.writeInt(this.status);
        dest.writeInt(this.bonusNum);
        // writeString accepts null and readString returns it as null, so a missing createTime
        // survives the round trip.
        dest.writeString(this.createTime);
    }


    protected WithdrawBean(Parcel in) {
        this.status = in.readInt();
        this.bonusNum = in.readInt();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<WithdrawBean> CREATOR = new Parcelable.Creator<WithdrawBean>() {
        @Override
        public WithdrawBean createFromParcel(Parcel source) {
            return new WithdrawBean(source);
        }

        @Override
        public WithdrawBean[] newArray(int size) {
            return new WithdrawBean[size];
        }
    };
}
