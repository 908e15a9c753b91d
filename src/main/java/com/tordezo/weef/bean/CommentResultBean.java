/*
 * Holds two int counters, addGoldCount and leftRewardCount, and parcels them as two ints in that
 * order.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class CommentResultBean extends BaseBean {


    /**
     * addGoldCount : 10
     * leftRewardCount : 4
     */

    private int addGoldCount;
    private int leftRewardCount;

    public int getAddGoldCount() {
        return addGoldCount;
    }

    public void setAddGoldCount(int addGoldCount) {
        this.addGoldCount = addGoldCount;
    }

    public int getLeftRewardCount() {
        return leftRewardCount;
    }

    public void setLeftRewardCount(int leftRewardCount) {
        this.leftRewardCount = leftRewardCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are plain ints, so the reader cannot tell them apart. Swapping the order on
        // one side alone would silently exchange them: the sample values 10 and 4 would come back
        // as 4 and 10.
        dest.writeInt(this.addGoldCount);
        dest.writeInt(this.leftRewardCount);
    }

    public CommentResultBean() {
    }

    protected CommentResultBean(Parcel in) {
        this.addGoldCount = in.readInt();
        this.leftRewardCount = in.readInt();
    }

    public static final Parcelable.Creator<CommentResultBean> CREATOR = new Parcelable.Creator<CommentResultBean>() {
        @Override
        public CommentResultBean createFromParcel(Parcel source) {
            return new CommentResultBean(source);
        }

        @Override
        public CommentResultBean[] newArray(int size) {
            return new CommentResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
