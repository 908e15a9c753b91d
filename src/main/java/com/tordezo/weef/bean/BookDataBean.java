/*
 * Represents one page of book results: a total count, the BookBean rows on this page and an offset
 * string for the next request, with Parcel support. The write order total, rows, offset is
 * mirrored by the Parcel constructor and must stay that way.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

public class BookDataBean extends BaseBean {


    /**
     * total : 18
     * rows : [{"id":11121983632896,"name":"a book","author":"somebook","imgurl":"book.png","desc":"hello world"}]
     */
    /**
     * offset : 10
     */

    private int total;
    private List<BookBean> rows;
    private String offset;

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

    public List<BookBean> getRows() {
        return rows;
    }

    public void setRows(List<BookBean> rows) {
        this.rows = rows;
    }

    public BookDataBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // Each BookBean is flattened by its own writeToParcel without a class name, which is why
        // the reader must name BookBean.CREATOR. A null rows list is written as -1 and comes back
        // null.
        dest.writeTypedList(this.rows);
        dest.writeString(this.offset);
    }

    protected BookDataBean(Parcel in) {
        this.total = in.readInt();
        this.rows = in.createTypedArrayList(BookBean.CREATOR);
        // This read must follow the list read; reading the string first would take the list's
        // length marker as string data.
        this.offset = in.readString();
    }

    public static final Parcelable.Creator<BookDataBean> CREATOR = new Parcelable.Creator<BookDataBean>() {
        @Override
        public BookDataBean createFromParcel(Parcel source) {
            return new BookDataBean(source);
        }

        @Override
        public BookDataBean[] newArray(int size) {
            return new BookDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
