/*
 * Holds one page of favourite entries and makes it Parcelable: a total count, an offset string, an
 * extras object and a list of NewFavourBean rows. The setters fill the fields and writeToParcel
 * flattens them. The protected Parcel constructor, reached through CREATOR, rebuilds them in the
 * same sequence.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

public class NewFavourDataBean extends BaseBean {

    /**
     * total : 3
     * rows : [{"createDate":1489632150000,"videoId":"111",...}]
     * extras : {"key1":"test"}
     */


    private int total;
    private String offset;
    private NewExtrasBean extras;
    private List<NewFavourBean> rows;

    public NewExtrasBean getExtras() {
        return extras;
    }

    public void setExtras(NewExtrasBean extras) {
        this.extras = extras;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public List<NewFavourBean> getRows() {
        return rows;
    }

    public void setRows(List<NewFavourBean> rows) {
        this.rows = rows;
    }

    public NewFavourDataBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is total, offset, rows, extras, which is not the declaration order. The Parcel
     * constructor must read in exactly this order, because Parcel values carry no field names and
     * a mismatch would shift every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeString(this.offset);
        dest.writeTypedList(this.rows);
        dest.writeParcelable(this.extras, flags);
    }

    protected NewFavourDataBean(Parcel in) {
        this.total = in.readInt();
        this.offset = in.readString();
        // A null rows list is written as a length of -1 and comes back here as null, not as an
        // empty list.
        this.rows = in.createTypedArrayList(NewFavourBean.CREATOR);
        this.extras = in.readParcelable(NewExtrasBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<NewFavourDataBean> CREATOR = new Parcelable.Creator<NewFavourDataBean>() {
        @Override
        public NewFavourDataBean createFromParcel(Parcel source) {
            return new NewFavourDataBean(source);
        }

        @Override
        public NewFavourDataBean[] newArray(int size) {
            return new NewFavourDataBean[size];
        }
    };
}
