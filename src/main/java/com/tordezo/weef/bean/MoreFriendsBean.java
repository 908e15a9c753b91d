package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.UserBean;

import java.util.List;

/**
 * 更多好友
 */

public class MoreFriendsBean extends BaseBean {
    private List<UserBean> addressUser;
    private List<UserBean> schoolUser;
    private List<UserBean> recommendUser;

    public List<UserBean> getAddressUser() {
        return addressUser;
    }

    public void setAddressUser(List<UserBean> addressUser) {
        this.addressUser = addressUser;
    }

    public List<UserBean> getSchoolUser() {
        return schoolUser;
    }

    public void setSchoolUser(List<UserBean> schoolUser) {
        this.schoolUser = schoolUser;
    }

    public List<UserBean> getRecommendUser() {
        return recommendUser;
    }

    public void setRecommendUser(List<UserBean> recommendUser) {
        this.recommendUser = recommendUser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.addressUser);
        dest.writeTypedList(this.schoolUser);
        dest.writeTypedList(this.recommendUser);
    }

    public MoreFriendsBean() {
    }

    protected MoreFriendsBean(Parcel in) {
        this.addressUser = in.createTypedArrayList(UserBean.CREATOR);
        this.schoolUser = in.createTypedArrayList(UserBean.CREATOR);
        this.recommendUser = in.createTypedArrayList(UserBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MoreFriendsBean> CREATOR = new Parcelable.Creator<MoreFriendsBean>() {
        @Override
        public MoreFriendsBean createFromParcel(Parcel source) {
            return new MoreFriendsBean(source);
        }

        @Override
        public MoreFriendsBean[] newArray(int size) {
            return new MoreFriendsBean[size];
        }
    };
}
