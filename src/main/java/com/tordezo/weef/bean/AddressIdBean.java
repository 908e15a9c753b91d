package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 通讯录里还没加入的好友（AddressBean.noJoinUser / InviteDataBean.rows）。
 * isInvited：1 已邀请
 */
public class AddressIdBean extends BaseBean {

    private int id;
    private String username;
    private int isInvited;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getIsInvited() {
        return isInvited;
    }

    public void setIsInvited(int isInvited) {
        this.isInvited = isInvited;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.username);
        dest.writeInt(this.isInvited);
    }

    public AddressIdBean() {
    }

    protected AddressIdBean(Parcel in) {
        this.id = in.readInt();
        this.username = in.readString();
        this.isInvited = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddressIdBean> CREATOR = new Parcelable.Creator<AddressIdBean>() {
        @Override
        public AddressIdBean createFromParcel(Parcel source) {
            return new AddressIdBean(source);
        }

        @Override
        public AddressIdBean[] newArray(int size) {
            return new AddressIdBean[size];
        }
    };
}
