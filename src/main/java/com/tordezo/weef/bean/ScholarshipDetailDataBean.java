/*
 * Holds a total count and a list of ScholarshipDetailBean rows and makes them Parcelable. Unlike
 * the other page beans here, it has no offset or extras.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

public class ScholarshipDetailDataBean extends BaseBean {

    /**
     * total : 20
     * rows : [{"taskName":"观看课程","bonusNum":1,"createTime":"2017-02-19"}]
     */


    private int total;
    private List<ScholarshipDetailBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ScholarshipDetailBean> getRows() {
        return rows;
    }

    public void setRows(List<ScholarshipDetailBean> rows) {
        this.rows = rows;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // total is written before the list and the constructor reads it first. For a null rows
        // list, writeTypedList writes -1 and createTypedArrayList returns null.
        dest.writeInt(this.total);
        dest.writeTypedList(this.rows);
    }

    /**
     * Leaves total at 0 and rows null until the setters run.
     */
    public ScholarshipDetailDataBean() {
    }

    protected ScholarshipDetailDataBean(Parcel in) {
        this.total = in.readInt();
        this.rows = in.createTypedArrayList(ScholarshipDetailBean.CREATOR);
    }

    public static final Parcelable.Creator<ScholarshipDetailDataBean> CREATOR = new Parcelable.Creator<ScholarshipDetailDataBean>() {
        @Override
        public ScholarshipDetailDataBean createFromParcel(Parcel source) {
            return new ScholarshipDetailDataBean(source);
        }

        @Override
        public ScholarshipDetailDataBean[] newArray(int size) {
            return new ScholarshipDetailDataBean[size];
        }
    };
}
