/*
 * Holds a user's wallet state (balance, remaining check-in days, and whether today's check-in is
 * done) and makes it Parcelable so it can pass between Android components. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class WalletBean extends BaseBean {
    public static final Parcelable.Creator<WalletBean> CREATOR = new Parcelable.Creator<WalletBean>() {
        @Override
        public WalletBean createFromParcel(Parcel in) {
            return new WalletBean(in);
        }

        @Override
        public WalletBean[] newArray(int size) {
            return new WalletBean[size];
        }
    };
    /**
     * 钱包余额
     */
    private int bonusBalance;
    /**
     * 剩余签到天数
     */
    private int leftCheckinDay;
    /**
     * 本日是否已签到
     */
    private boolean isCheckStatus;

    public int getBonusBalance() {
        return bonusBalance;
    }

    public void setBonusBalance(int bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    public int getLeftCheckinDay() {
        return leftCheckinDay;
    }

    public void setLeftCheckinDay(int leftCheckinDay) {
        this.leftCheckinDay = leftCheckinDay;
    }

    public boolean isCheckStatus() {
        return isCheckStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        isCheckStatus = checkStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as balance, days, then flag, and the Parcel constructor must read
        // them in exactly this order; swapping two writes would silently mix the two ints on read.
        dest.writeInt(this.bonusBalance);
        dest.writeInt(this.leftCheckinDay);
        // The flag is written as a single byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.isCheckStatus ? (byte) 1 : (byte) 0);
    }

    public WalletBean() {
    }

    protected WalletBean(Parcel in) {
        this.bonusBalance = in.readInt();
        this.leftCheckinDay = in.readInt();
        // Any non-zero byte reads as true, so the 1/0 encoding written above round-trips.
        this.isCheckStatus = in.readByte() != 0;
    }
}
