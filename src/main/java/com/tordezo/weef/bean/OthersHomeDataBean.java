/*
 * Bundles one user with a list of videos and makes the pair Parcelable. writeToParcel stores the
 * user, then the typed video list. The protected constructor used by CREATOR reads them back in
 * that order, using UserBean's class loader and VideoBean.CREATOR.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.bean.basic.VideoBean;

import java.util.List;

public class OthersHomeDataBean extends BaseBean {
    /**
     * user
     * videos
     */

    private UserBean user;
    private List<VideoBean> videos;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoBean> videos) {
        this.videos = videos;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null user is written as a null marker and read back as null by readParcelable.
        dest.writeParcelable(this.user, flags);
        dest.writeTypedList(this.videos);
    }

    public OthersHomeDataBean() {
    }

    protected OthersHomeDataBean(Parcel in) {
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        // A null videos list was written as -1 and yields null here.
        this.videos = in.createTypedArrayList(VideoBean.CREATOR);
    }

    public static final Parcelable.Creator<OthersHomeDataBean> CREATOR = new Parcelable.Creator<OthersHomeDataBean>() {
        @Override
        public OthersHomeDataBean createFromParcel(Parcel source) {
            return new OthersHomeDataBean(source);
        }

        @Override
        public OthersHomeDataBean[] newArray(int size) {
            return new OthersHomeDataBean[size];
        }
    };
}
