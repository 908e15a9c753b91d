package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.UserBean;

/**
 * 作品排行：id 为作品 id
 */
public class RankVideoBean extends BaseBean {

    private long id;
    private int ranking;
    private String title;
    private String coverImgUrl;
    private UserBean user;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.ranking);
        dest.writeString(this.title);
        dest.writeString(this.coverImgUrl);
        dest.writeParcelable(this.user, flags);
    }

    public RankVideoBean() {
    }

    protected RankVideoBean(Parcel in) {
        this.id = in.readLong();
        this.ranking = in.readInt();
        this.title = in.readString();
        this.coverImgUrl = in.readString();
        this.user = in.readParcelable(UserBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RankVideoBean> CREATOR = new Parcelable.Creator<RankVideoBean>() {
        @Override
        public RankVideoBean createFromParcel(Parcel source) {
            return new RankVideoBean(source);
        }

        @Override
        public RankVideoBean[] newArray(int size) {
            return new RankVideoBean[size];
        }
    };
}
