package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

/**
 * 活动列表
 */
public class NewsDataBean extends BaseBean {

    private List<NewsBean> rows;

    public List<NewsBean> getRows() {
        return rows;
    }

    public void setRows(List<NewsBean> rows) {
        this.rows = rows;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.rows);
    }

    public NewsDataBean() {
    }

    protected NewsDataBean(Parcel in) {
        this.rows = in.createTypedArrayList(NewsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewsDataBean> CREATOR = new Parcelable.Creator<NewsDataBean>() {
        @Override
        public NewsDataBean createFromParcel(Parcel source) {
            return new NewsDataBean(source);
        }

        @Override
        public NewsDataBean[] newArray(int size) {
            return new NewsDataBean[size];
        }
    };
}
