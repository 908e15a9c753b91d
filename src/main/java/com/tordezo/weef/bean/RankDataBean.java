/*
 * Holds one page of RankBean rows together with a total count, an offset string and a
 * RankExtraBean extras object, and makes the whole page Parcelable. writeToParcel nests the rows
 * through writeTypedList and the extras through writeParcelable. The protected constructor reads
 * them back using RankBean.CREATOR and RankExtraBean's class loader.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

public class RankDataBean extends BaseBean {

    /**
     * total : 101
     * rows : []
     * offset : offset
     * extras : {"myRanking":1,"myOffsetId":"offset"}
     */

    private int total;
    private String offset;
    private RankExtraBean extras;
    private List<RankBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RankBean> getRows() {
        return rows;
    }

    public void setRows(List<RankBean> rows) {
        this.rows = rows;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public RankExtraBean getExtras() {
        return extras;
    }

    public void setExtras(RankExtraBean extras) {
        this.extras = extras;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is total, rows, offset, extras, and the constructor reads in the same order.
        // RankVideoDataBean and ScholarshipDataBean use this same layout.
        dest.writeInt(this.total);
        dest.writeTypedList(this.rows);
        dest.writeString(this.offset);
        dest.writeParcelable(this.extras, flags);
    }

    public RankDataBean() {
    }

    protected RankDataBean(Parcel in) {
        this.total = in.readInt();
        // createTypedArrayList returns an ArrayList, or null if a null list was written.
        this.rows = in.createTypedArrayList(RankBean.CREATOR);
        this.offset = in.readString();
        this.extras = in.readParcelable(RankExtraBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RankDataBean> CREATOR = new Parcelable.Creator<RankDataBean>() {
        @Override
        public RankDataBean createFromParcel(Parcel source) {
            return new RankDataBean(source);
        }

        @Override
        public RankDataBean[] newArray(int size) {
            return new RankDataBean[size];
        }
    };
}
