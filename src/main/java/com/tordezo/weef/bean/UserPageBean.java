/*
 * Holds one page of UserPageItemBean rows with a total count and round-trips both through an
 * Android Parcel. The int total is written before the list, and the Parcel constructor reads them
 * in the same order.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class UserPageBean extends BaseBean {

    private int total;
    private List<UserPageItemBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<UserPageItemBean> getRows() {
        return rows;
    }

    public void setRows(List<UserPageItemBean> rows) {
        this.rows = rows;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // Unlike writeTypedList, writeList stores each element with its type, so reading needs a
        // class loader that can find UserPageItemBean.
        dest.writeList(this.rows);
    }

    public UserPageBean() {
    }

    protected UserPageBean(Parcel in) {
        this.total = in.readInt();
        // The list is created before readList fills it, so rows is never null after unparcelling.
        // A null list, written as length -1, comes back empty.
        this.rows = new ArrayList<UserPageItemBean>();
        in.readList(this.rows, UserPageItemBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserPageBean> CREATOR = new Parcelable.Creator<UserPageBean>() {
        @Override
        public UserPageBean createFromParcel(Parcel source) {
            return new UserPageBean(source);
        }

        @Override
        public UserPageBean[] newArray(int size) {
            return new UserPageBean[size];
        }
    };
}
