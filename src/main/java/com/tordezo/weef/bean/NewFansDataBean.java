package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

/**
 * 数据封装
 */

public class NewFansDataBean extends BaseBean {
    private NewExtrasBean extras;

    public NewExtrasBean getExtras() {
        return extras;
    }

    public void setExtras(NewExtrasBean extras) {
        this.extras = extras;
    }

    // total
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private List<NewFansBean> rows;

    public List<NewFansBean> getRows() {
        return rows;
    }

    public void setRows(List<NewFansBean> rows) {
        this.rows = rows;
    }

    private String offset;

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public NewFansDataBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.rows);
        dest.writeString(this.offset);
        dest.writeParcelable(this.extras, flags);
    }

    protected NewFansDataBean(Parcel in) {
        this.total = in.readInt();
        this.rows = in.createTypedArrayList(NewFansBean.CREATOR);
        this.offset = in.readString();
        this.extras = in.readParcelable(NewExtrasBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewFansDataBean> CREATOR = new Parcelable.Creator<NewFansDataBean>() {
        @Override
        public NewFansDataBean createFromParcel(Parcel source) {
            return new NewFansDataBean(source);
        }

        @Override
        public NewFansDataBean[] newArray(int size) {
            return new NewFansDataBean[size];
        }
    };
}
