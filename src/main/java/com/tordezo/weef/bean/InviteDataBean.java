package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

public class InviteDataBean extends BaseBean {
    private List<AddressIdBean> rows;
    public List<AddressIdBean> getRows() {
        return rows;
    }

    public void setRows(List<AddressIdBean> rows) {
        this.rows = rows;
    }

    private int total;
    private String offset;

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.rows);
        dest.writeInt(this.total);
        dest.writeString(this.offset);
    }

    public InviteDataBean() {
    }

    protected InviteDataBean(Parcel in) {
        this.rows = in.createTypedArrayList(AddressIdBean.CREATOR);
        this.total = in.readInt();
        this.offset = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InviteDataBean> CREATOR = new Parcelable.Creator<InviteDataBean>() {
        @Override
        public InviteDataBean createFromParcel(Parcel source) {
            return new InviteDataBean(source);
        }

        @Override
        public InviteDataBean[] newArray(int size) {
            return new InviteDataBean[size];
        }
    };
}
