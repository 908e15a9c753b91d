package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.UserBean;

/**
 * 新粉丝
 */

public class NewFansBean extends BaseBean {
    private UserBean user;
    private String createTime;

    private boolean isNew;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public NewFansBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.createTime);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
    }

    protected NewFansBean(Parcel in) {
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.createTime = in.readString();
        this.isNew = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewFansBean> CREATOR = new Parcelable.Creator<NewFansBean>() {
        @Override
        public NewFansBean createFromParcel(Parcel source) {
            return new NewFansBean(source);
        }

        @Override
        public NewFansBean[] newArray(int size) {
            return new NewFansBean[size];
        }
    };
}
