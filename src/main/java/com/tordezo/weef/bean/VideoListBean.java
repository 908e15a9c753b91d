/*
 * Wraps a list of VideoBean items so the list can be passed as one Parcelable. The list is the
 * only parcelled content; it is written with writeTypedList and rebuilt with VideoBean.CREATOR.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.VideoBean;

import java.util.List;

public class VideoListBean extends BaseBean {

    private List<VideoBean> videos;

    public List<VideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoBean> videos) {
        this.videos = videos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.videos);
    }

    public VideoListBean() {
    }

    protected VideoListBean(Parcel in) {
        // A list written as null comes back as null, while an empty list comes back as a new empty
        // ArrayList, so callers must handle both.
        this.videos = in.createTypedArrayList(VideoBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VideoListBean> CREATOR = new Parcelable.Creator<VideoListBean>() {
        @Override
        public VideoListBean createFromParcel(Parcel source) {
            return new VideoListBean(source);
        }

        @Override
        public VideoListBean[] newArray(int size) {
            return new VideoListBean[size];
        }
    };
}
