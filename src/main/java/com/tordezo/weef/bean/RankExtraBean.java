/*
 * Carries an int ranking and a string offset id that accompany a ranking page. It is Parcelable so
 * it can be nested inside RankDataBean, RankVideoDataBean and ScholarshipDataBean through
 * writeParcelable.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class RankExtraBean extends BaseBean {

    /**
     * myRanking : 1
     * myOffsetId : offset
     */

    private int myRanking;
    private String myOffsetId;

    public int getMyRanking() {
        return myRanking;
    }

    public void setMyRanking(int myRanking) {
        this.myRanking = myRanking;
    }

    public String getMyOffsetId() {
        return myOffsetId;
    }

    public void setMyOffsetId(String myOffsetId) {
        this.myOffsetId = myOffsetId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written before the string, and the constructor reads them in that order. A
        // null myOffsetId is kept as null.
        dest.writeInt(this.myRanking);
        dest.writeString(this.myOffsetId);
    }

    public RankExtraBean() {
    }

    protected RankExtraBean(Parcel in) {
        this.myRanking = in.readInt();
        this.myOffsetId = in.readString();
    }

    public static final Parcelable.Creator<RankExtraBean> CREATOR = new Parcelable.Creator<RankExtraBean>() {
        @Override
        public RankExtraBean createFromParcel(Parcel source) {
            return new RankExtraBean(source);
        }

        @Override
        public RankExtraBean[] newArray(int size) {
            return new RankExtraBean[size];
        }
    };
}
