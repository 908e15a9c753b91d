/*
 * Holds one page of WorkBean rows with a total count and makes it Parcelable. Unlike
 * WithdrawDataBean's typed list, the rows are written as a generic list.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class WorkDataBean extends BaseBean {

    /**
     *返回的总数
     */
    private int total;
    /**
     *分页列表
     */
    private List<WorkBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<WorkBean> getRows() {
        return rows;
    }

    public void setRows(List<WorkBean> rows) {
        this.rows = rows;
    }

    public WorkDataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // writeList stores each element with a type tag through writeValue, so reading needs a
        // class loader that can find WorkBean.
        dest.writeList(this.rows);
    }


    protected WorkDataBean(Parcel in) {
        this.total = in.readInt();
        // rows is created non-null before readList fills it, so a list that was null when written
        // comes back empty rather than null.
        this.rows = new ArrayList<WorkBean>();
        in.readList(this.rows, WorkBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<WorkDataBean> CREATOR = new Parcelable.Creator<WorkDataBean>() {
        @Override
        public WorkDataBean createFromParcel(Parcel source) {
            return new WorkDataBean(source);
        }

        @Override
        public WorkDataBean[] newArray(int size) {
            return new WorkDataBean[size];
        }
    };
}
