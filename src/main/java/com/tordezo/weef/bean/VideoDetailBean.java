/*
 * Gathers a video, a user, a completed count and three lists of users and videos into one object,
 * and round-trips it through an Android Parcel. It writes two single objects, then one int, then
 * three typed lists, and the Parcel constructor reads them in exactly that sequence. Each nested
 * bean parcels itself, so a change to a nested bean's own write or read order affects this class
 * too.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.bean.basic.VideoBean;

import java.util.List;

public class VideoDetailBean extends BaseBean {

    private VideoBean videoInfo;
    private UserBean user;
    private int completedCount;
    /**
     * completedCount is a separate field; it is neither derived from nor checked against the size
     * of completedUsers.
     */
    private List<UserBean> completedUsers;
    private List<VideoRankUserBean> rankingUsers;
    private List<VideoBean> recommends;

    public VideoBean getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoBean videoInfo) {
        this.videoInfo = videoInfo;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public List<UserBean> getCompletedUsers() {
        return completedUsers;
    }

    public void setCompletedUsers(List<UserBean> completedUsers) {
        this.completedUsers = completedUsers;
    }

    public List<VideoRankUserBean> getRankingUsers() {
        return rankingUsers;
    }

    public void setRankingUsers(List<VideoRankUserBean> rankingUsers) {
        this.rankingUsers = rankingUsers;
    }

    public List<VideoBean> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<VideoBean> recommends) {
        this.recommends = recommends;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Single objects go through writeParcelable, which stores each class name so
        // readParcelable can rebuild them with the given class loader. A null stays null.
        dest.writeParcelable(this.videoInfo, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.completedCount);
        // Each of the three lists must be read with the CREATOR of its own element type. Swapping
        // two of them would parse UserBean data as VideoRankUserBean data, or the reverse.
        dest.writeTypedList(this.completedUsers);
        dest.writeTypedList(this.rankingUsers);
        dest.writeTypedList(this.recommends);
    }

    public VideoDetailBean() {
    }

    protected VideoDetailBean(Parcel in) {
        this.videoInfo = in.readParcelable(VideoBean.class.getClassLoader());
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.completedCount = in.readInt();
        this.completedUsers = in.createTypedArrayList(UserBean.CREATOR);
        this.rankingUsers = in.createTypedArrayList(VideoRankUserBean.CREATOR);
        this.recommends = in.createTypedArrayList(VideoBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VideoDetailBean> CREATOR = new Parcelable.Creator<VideoDetailBean>() {
        @Override
        public VideoDetailBean createFromParcel(Parcel source) {
            return new VideoDetailBean(source);
        }

        @Override
        public VideoDetailBean[] newArray(int size) {
            return new VideoDetailBean[size];
        }
    };
}
