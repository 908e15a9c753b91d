/*
 * Holds followee ids as a primitive long array plus an enable int, and makes them Parcelable by
 * writing the array before the int.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class AllFollowBean extends BaseBean {


    /**
     * followeeId : []
     * enable : 0
     */

    private long[] followeeId;
    private int enable;

    public long[] getFolloweeId() {
        return followeeId;
    }

    public void setFolloweeId(long[] followeeId) {
        this.followeeId = followeeId;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLongArray stores the length first, or -1 for a null array, so createLongArray
        // returns null for a null field and a fresh array of the same length otherwise. The getter
        // hands out the field itself, so a caller that changes the array changes this bean.
        dest.writeLongArray(this.followeeId);
        dest.writeInt(this.enable);
    }

    public AllFollowBean() {
    }

    protected AllFollowBean(Parcel in) {
        this.followeeId = in.createLongArray();
        this.enable = in.readInt();
    }

    public static final Parcelable.Creator<AllFollowBean> CREATOR = new Parcelable.Creator<AllFollowBean>() {
        @Override
        public AllFollowBean createFromParcel(Parcel source) {
            return new AllFollowBean(source);
        }

        @Override
        public AllFollowBean[] newArray(int size) {
            return new AllFollowBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
