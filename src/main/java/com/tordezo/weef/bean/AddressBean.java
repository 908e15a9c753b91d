/*
 * Holds one page of a user-directory result, split into two user lists, with a total count and an
 * offset string for paging, and lets Android pass it between components as a Parcel. writeToParcel
 * and the Parcel constructor form a pair. Fields go out as noJoinUser, joinUser, total, offset and
 * must be read back in exactly that order, because a Parcel carries no field names.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.UserBean;

import java.util.List;

public class AddressBean extends BaseBean {


    /**
     * total :
     * offset :
     * noJoinUser : [{"openid":"","phone":""}]
     * joinUser : [{"nickname":""},{"shno":""}]
     */

    private List<AddressIdBean> noJoinUser;
    private List<UserBean> joinUser;
    private int total;
    private String offset;

    public List<AddressIdBean> getNoJoinUser() {
        return noJoinUser;
    }

    public void setNoJoinUser(List<AddressIdBean> noJoinUser) {
        this.noJoinUser = noJoinUser;
    }

    public List<UserBean> getJoinUser() {
        return joinUser;
    }

    public void setJoinUser(List<UserBean> joinUser) {
        this.joinUser = joinUser;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a -1 marker for a null list, so createTypedArrayList returns null
        // for it rather than an empty list; an empty list comes back empty.
        dest.writeTypedList(noJoinUser);
        dest.writeTypedList(joinUser);
        dest.writeInt(this.total);
        dest.writeString(this.offset);
    }

    public AddressBean() {
    }

    protected AddressBean(Parcel in) {
        // Each list is rebuilt through its element type's own CREATOR, so AddressIdBean and
        // UserBean must also write and read their fields in matching order.
        this.noJoinUser = in.createTypedArrayList(AddressIdBean.CREATOR);
        this.joinUser = in.createTypedArrayList(UserBean.CREATOR);
        this.total = in.readInt();
        this.offset = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel; newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
