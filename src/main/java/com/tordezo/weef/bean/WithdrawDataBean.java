/*
 * Holds one page of withdrawal records: a total count, that page's WithdrawBean rows, and an
 * offset string used to request the next page. It is Parcelable, so the whole page can be passed
 * between components.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

/**
 * 提现记录数据
 */

public class WithdrawDataBean extends BaseBean {

    /**
     * 返回的总数
     */
    private int total;
    /**
     * 分页列表
     */
    private List<WithdrawBean> rows;
    /**
     * 分页标识
     */
    private String offset;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<WithdrawBean> getRows() {
        return rows;
    }

    public void setRows(List<WithdrawBean> rows) {
        this.rows = rows;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public WithdrawDataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // writeTypedList writes each row through WithdrawBean's own writeToParcel without class
        // names, so reading needs WithdrawBean.CREATOR; a null list is written as a -1 length.
        dest.writeTypedList(this.rows);
        dest.writeString(this.offset);
    }


    protected WithdrawDataBean(Parcel in) {
        this.total = in.readInt();
        // createTypedArrayList returns a new ArrayList, or null when the -1 marker was written, so
        // rows keeps its null-or-list state across the parcel.
        this.rows = in.createTypedArrayList(WithdrawBean.CREATOR);
        this.offset = in.readString();
    }

    public static final Parcelable.Creator<WithdrawDataBean> CREATOR = new Parcelable.Creator<WithdrawDataBean>() {
        @Override
        public WithdrawDataBean createFromParcel(Parcel source) {
            return new WithdrawDataBean(source);
        }

        @Override
        public WithdrawDataBean[] newArray(int size) {
            return new WithdrawDataBean[size];
        }
    };
}
