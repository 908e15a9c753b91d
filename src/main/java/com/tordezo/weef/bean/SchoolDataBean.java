package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.UserBean;

import java.util.List;

/**
 * 同校/推荐好友，offset 为下一页的游标
 */
public class SchoolDataBean extends BaseBean {

    private String offset;
    private List<UserBean> rows;

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public List<UserBean> getRows() {
        return rows;
    }

    public void setRows(List<UserBean> rows) {
        this.rows = rows;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.offset);
        dest.writeTypedList(this.rows);
    }

    public SchoolDataBean() {
    }

    protected SchoolDataBean(Parcel in) {
        this.offset = in.readString();
        this.rows = in.createTypedArrayList(UserBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SchoolDataBean> CREATOR = new Parcelable.Creator<SchoolDataBean>() {
        @Override
        public SchoolDataBean createFromParcel(Parcel source) {
            return new SchoolDataBean(source);
        }

        @Override
        public SchoolDataBean[] newArray(int size) {
            return new SchoolDataBean[size];
        }
    };
}
