/*
 * Holds a page of VideoBean rows, its total count and a HotRecommendExtraBean, and round-trips all
 * three through an Android Parcel. Write and read orders match: the int total, then the typed list
 * of rows, then the extras object.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.VideoBean;

import java.util.List;

public class VideoDataBean extends BaseBean {

    private int total;
    private List<VideoBean> rows;
    private HotRecommendExtraBean extras;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<VideoBean> getRows() {
        return rows;
    }

    public void setRows(List<VideoBean> rows) {
        this.rows = rows;
    }

    public HotRecommendExtraBean getExtras() {
        return extras;
    }

    public void setExtras(HotRecommendExtraBean extras) {
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // A typed list skips per-element class names, so the reader must pass VideoBean.CREATOR to
        // rebuild each row.
        dest.writeTypedList(this.rows);
        // writeParcelable records the object's class name ahead of its data, so readParcelable
        // needs a class loader that can resolve HotRecommendExtraBean. Null extras are written as
        // a null marker and come back as null.
        dest.writeParcelable(this.extras, flags);
    }

    public VideoDataBean() {
    }

    protected VideoDataBean(Parcel in) {
        this.total = in.readInt();
        this.rows = in.createTypedArrayList(VideoBean.CREATOR);
        this.extras = in.readParcelable(HotRecommendExtraBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VideoDataBean> CREATOR = new Parcelable.Creator<VideoDataBean>() {
        @Override
        public VideoDataBean createFromParcel(Parcel source) {
            return new VideoDataBean(source);
        }

        @Override
        public VideoDataBean[] newArray(int size) {
            return new VideoDataBean[size];
        }
    };
}
