package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

/**
 * 热门搜索推荐
 */

public class HotSearchDataBean extends BaseBean {

    private int total;
    private HotSearchExtraBean extras;
    private List<HotSearchWordBean> rows;

    public HotSearchExtraBean getExtras() {
        return extras;
    }

    public void setExtras(HotSearchExtraBean extras) {
        this.extras = extras;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<HotSearchWordBean> getRows() {
        return rows;
    }

    public void setRows(List<HotSearchWordBean> rows) {
        this.rows = rows;
    }

    public HotSearchDataBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.rows);
        dest.writeParcelable(this.extras, flags);
    }

    protected HotSearchDataBean(Parcel in) {
        this.total = in.readInt();
        this.rows = in.createTypedArrayList(HotSearchWordBean.CREATOR);
        this.extras = in.readParcelable(HotSearchExtraBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HotSearchDataBean> CREATOR = new Parcelable.Creator<HotSearchDataBean>() {
        @Override
        public HotSearchDataBean createFromParcel(Parcel source) {
            return new HotSearchDataBean(source);
        }

        @Override
        public HotSearchDataBean[] newArray(int size) {
            return new HotSearchDataBean[size];
        }
    };
}
