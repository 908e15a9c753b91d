/*
 * Holds the data for a followed-content feed: a list of recommended users, a list of VideoBean
 * items and a total, with Parcel support. Both lists use typed-list parcelling and are written
 * before the total. The constructor reads recommendUsers, videos, total in that same order.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.bean.basic.VideoBean;

import java.util.List;

/**
 * Description: 关注获取视频数据的Bean
 */

public class ConcernDataBean extends BaseBean {

    private List<UserBean> recommendUsers;
    private List<VideoBean> videos;
    /**
     * total is a separate field, set on its own and not worked out from videos.size(), so the two
     * can differ.
     */
    private int total;

    public ConcernDataBean() {
    }

    public List<UserBean> getRecommendUsers() {
        return recommendUsers;
    }

    public void setRecommendUsers(List<UserBean> recommendUsers) {
        this.recommendUsers = recommendUsers;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoBean> videos) {
        this.videos = videos;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.recommendUsers);
        dest.writeTypedList(this.videos);
        dest.writeInt(this.total);
    }

    protected ConcernDataBean(Parcel in) {
        // Each list is rebuilt through its element type's CREATOR; a null list comes back null,
        // and an empty one comes back as an empty ArrayList.
        this.recommendUsers = in.createTypedArrayList(UserBean.CREATOR);
        this.videos = in.createTypedArrayList(VideoBean.CREATOR);
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<ConcernDataBean> CREATOR = new Parcelable.Creator<ConcernDataBean>() {
        @Override
        public ConcernDataBean createFromParcel(Parcel source) {
            return new ConcernDataBean(source);
        }

        @Override
        public ConcernDataBean[] newArray(int size) {
            return new ConcernDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
