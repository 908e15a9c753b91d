/*
 * Holds one SMS code string and copies it through an Android Parcel. That string is the whole
 * parcel content, so writeToParcel and the Parcel constructor stay in step.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class SmsCodeBean extends BaseBean {
    private String smsCode;

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString in the Parcel constructor returns null for it,
        // so an unset code survives the round trip.
        dest.writeString(this.smsCode);
    }

    public SmsCodeBean() {
    }

    protected SmsCodeBean(Parcel in) {
        this.smsCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SmsCodeBean> CREATOR = new Parcelable.Creator<SmsCodeBean>() {
        @Override
        public SmsCodeBean createFromParcel(Parcel source) {
            return new SmsCodeBean(source);
        }

        @Override
        public SmsCodeBean[] newArray(int size) {
            return new SmsCodeBean[size];
        }
    };
}
