/*
 * Wraps a single follow-status int, 0 or 1 according to its field comment, and parcels it as one
 * int.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class FollowStatusBean extends BaseBean {


    /**
     * followStatus : 1
     */

    private int followStatus;//关注状态：0=未关注 1=已关注

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.followStatus);
    }

    public FollowStatusBean() {
    }

    protected FollowStatusBean(Parcel in) {
        // The value is restored as written. Nothing checks that it is 0 or 1, so any other int
        // passes through unchanged.
        this.followStatus = in.readInt();
    }

    public static final Parcelable.Creator<FollowStatusBean> CREATOR = new Parcelable.Creator<FollowStatusBean>() {
        @Override
        public FollowStatusBean createFromParcel(Parcel source) {
            return new FollowStatusBean(source);
        }

        @Override
        public FollowStatusBean[] newArray(int size) {
            return new FollowStatusBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
