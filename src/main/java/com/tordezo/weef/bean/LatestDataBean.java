package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.VideoBean;

import java.util.List;

/**
 * 最新视频
 */

public class LatestDataBean extends BaseBean {
    private List<VideoBean> rows;

    public List<VideoBean> getRows() {
        return rows;
    }

    public void setRows(List<VideoBean> rows) {
        this.rows = rows;
    }

    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.rows);
        dest.writeInt(this.total);
    }

    public LatestDataBean() {
    }

    protected LatestDataBean(Parcel in) {
        this.rows = in.createTypedArrayList(VideoBean.CREATOR);
        this.total = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LatestDataBean> CREATOR = new Parcelable.Creator<LatestDataBean>() {
        @Override
        public LatestDataBean createFromParcel(Parcel source) {
            return new LatestDataBean(source);
        }

        @Override
        public LatestDataBean[] newArray(int size) {
            return new LatestDataBean[size];
        }
    };
}
