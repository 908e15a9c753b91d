/*
 * Holds a count and a list of CartoonStarBean rows and parcels them. Unlike the typed-list beans
 * nearby, it uses the generic writeList/readList pair.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CartoonStarDataBean extends BaseBean {


    /**
     * total :
     * rows : [{"star":"","catoon":""}]
     */

    private int total;
    private List<CartoonStarBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CartoonStarBean> getRows() {
        return rows;
    }

    public void setRows(List<CartoonStarBean> rows) {
        this.rows = rows;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // writeList records each element together with its type. That takes more space than
        // writeTypedList, but the reading side needs only a class loader, not a CREATOR.
        dest.writeList(this.rows);
    }

    public CartoonStarDataBean() {
    }

    protected CartoonStarDataBean(Parcel in) {
        this.total = in.readInt();
        // readList appends into the list it is given, so a fresh ArrayList is made first. A null
        // rows field, written as -1, reads back as this empty list, not as null.
        this.rows = new ArrayList<>();
        in.readList(this.rows, CartoonStarBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CartoonStarDataBean> CREATOR = new Parcelable.Creator<CartoonStarDataBean>() {
        @Override
        public CartoonStarDataBean createFromParcel(Parcel source) {
            return new CartoonStarDataBean(source);
        }

        @Override
        public CartoonStarDataBean[] newArray(int size) {
            return new CartoonStarDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
