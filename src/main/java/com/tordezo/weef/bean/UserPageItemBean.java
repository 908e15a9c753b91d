package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.UserBean;

/**
 * 关注/粉丝列表的一行，id 为翻页游标
 */
public class UserPageItemBean extends BaseBean {

    private long id;
    private UserBean user;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
        dest.writeParcelable(this.user, flags);
    }

    public UserPageItemBean() {
    }

    protected UserPageItemBean(Parcel in) {
        this.id = in.readLong();
        this.user = in.readParcelable(UserBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserPageItemBean> CREATOR = new Parcelable.Creator<UserPageItemBean>() {
        @Override
        public UserPageItemBean createFromParcel(Parcel source) {
            return new UserPageItemBean(source);
        }

        @Override
        public UserPageItemBean[] newArray(int size) {
            return new UserPageItemBean[size];
        }
    };
}
