/*
 * Holds one page of favourite items: a total, FavouriteBean rows and an offset string for paging,
 * parcelled in the order total, rows, offset.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

public class FavouriteDataBean extends BaseBean {


    /**
     * total :
     * rows : [{"id":"","mediaCover":"","time":""}]
     * offset :
     */

    private int total;
    private List<FavouriteBean> rows;
    /**
     * offset is kept as a String, and nothing here parses it.
     */
    private String offset;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<FavouriteBean> getRows() {
        return rows;
    }

    public void setRows(List<FavouriteBean> rows) {
        this.rows = rows;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // writeTypedList writes each FavouriteBean without its class name, so the reader must pass
        // FavouriteBean.CREATOR. A null list is written as -1 and restored as null.
        dest.writeTypedList(this.rows);
        dest.writeString(this.offset);
    }

    public FavouriteDataBean() {
    }

    protected FavouriteDataBean(Parcel in) {
        this.total = in.readInt();
        this.rows = in.createTypedArrayList(FavouriteBean.CREATOR);
        // This read must come after the list read; reading the string first would take the list's
        // length marker as string data.
        this.offset = in.readString();
    }

    public static final Parcelable.Creator<FavouriteDataBean> CREATOR = new Parcelable.Creator<FavouriteDataBean>() {
        @Override
        public FavouriteDataBean createFromParcel(Parcel source) {
            return new FavouriteDataBean(source);
        }

        @Override
        public FavouriteDataBean[] newArray(int size) {
            return new FavouriteDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
