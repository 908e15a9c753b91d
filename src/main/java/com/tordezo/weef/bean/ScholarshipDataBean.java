/*
 * Holds one page of UserRankBean rows with a total count, an offset string and a RankExtraBean
 * extras object, and makes it Parcelable. It reuses the ranking extras type and the same total,
 * rows, offset, extras Parcel order as RankDataBean. It differs only in the row type, which it
 * rebuilds through UserRankBean.CREATOR.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

public class ScholarshipDataBean extends BaseBean {


    /**
     * total : 2
     * rows : [{"bean":142,"ranking":1}]
     * offset :
     * extras : {"myRanking":0,"myOffsetId":"0"}
     */

    private int total;
    private String offset;
    private RankExtraBean extras;
    private List<UserRankBean> rows;

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<UserRankBean> getRows() {
        return rows;
    }

    public void setRows(List<UserRankBean> rows) {
        this.rows = rows;
    }

    public RankExtraBean getExtras() {
        return extras;
    }

    public void setExtras(RankExtraBean extras) {
        this.extras = extras;
    }

    public ScholarshipDataBean() {

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.rows);
        dest.writeString(this.offset);
        dest.writeParcelable(this.extras, flags);
    }

    protected ScholarshipDataBean(Parcel in) {
        this.total = in.readInt();
        // The row type must match what writeTypedList wrote in writeToParcel. Reading with another
        // CREATOR would misparse every row and everything after them.
        this.rows = in.createTypedArrayList(UserRankBean.CREATOR);
        this.offset = in.readString();
        // Extras are last in the stream, so they are read last; null comes back as null.
        this.extras = in.readParcelable(RankExtraBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScholarshipDataBean> CREATOR = new Parcelable.Creator<ScholarshipDataBean>() {
        @Override
        public ScholarshipDataBean createFromParcel(Parcel source) {
            return new ScholarshipDataBean(source);
        }

        @Override
        public ScholarshipDataBean[] newArray(int size) {
            return new ScholarshipDataBean[size];
        }
    };
}
