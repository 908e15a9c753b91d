package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

/**
 * 筛选标签分组列表
 */
public class TagsDataBean extends BaseBean {

    private List<TagsTotalBean> rows;

    public List<TagsTotalBean> getRows() {
        return rows;
    }

    public void setRows(List<TagsTotalBean> rows) {
        this.rows = rows;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.rows);
    }

    public TagsDataBean() {
    }

    protected TagsDataBean(Parcel in) {
        this.rows = in.createTypedArrayList(TagsTotalBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TagsDataBean> CREATOR = new Parcelable.Creator<TagsDataBean>() {
        @Override
        public TagsDataBean createFromParcel(Parcel source) {
            return new TagsDataBean(source);
        }

        @Override
        public TagsDataBean[] newArray(int size) {
            return new TagsDataBean[size];
        }
    };
}
