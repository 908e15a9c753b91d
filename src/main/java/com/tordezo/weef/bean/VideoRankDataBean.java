/*
 * Holds a ranked page of VideoBean rows with a string offset and a total, and round-trips them
 * through an Android Parcel. The offset string is written first, then the int total, then the
 * typed list, and the Parcel constructor reads them in that order.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.VideoBean;

import java.util.List;

public class VideoRankDataBean extends BaseBean {

    /**
     * The offset is kept as an opaque string and passed through unchanged, including null.
     */
    private String offset;
    private int total;
    private List<VideoBean> rows;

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

    public List<VideoBean> getRows() {
        return rows;
    }

    public void setRows(List<VideoBean> rows) {
        this.rows = rows;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.offset);
        dest.writeInt(this.total);
        dest.writeTypedList(this.rows);
    }

    public VideoRankDataBean() {
    }

    protected VideoRankDataBean(Parcel in) {
        this.offset = in.readString();
        this.total = in.readInt();
        // VideoBean.CREATOR builds each row from the typed list. A null rows list is read back as
        // null.
        this.rows = in.createTypedArrayList(VideoBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VideoRankDataBean> CREATOR = new Parcelable.Creator<VideoRankDataBean>() {
        @Override
        public VideoRankDataBean createFromParcel(Parcel source) {
            return new VideoRankDataBean(source);
        }

        @Override
        public VideoRankDataBean[] newArray(int size) {
            return new VideoRankDataBean[size];
        }
    };
}
