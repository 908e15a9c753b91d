package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

/**
 * 筛选标签分组
 */
public class TagsTotalBean extends BaseBean {

    private int id;
    private String name;
    private List<TagBean> tags;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.tags);
    }

    public TagsTotalBean() {
    }

    protected TagsTotalBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.tags = in.createTypedArrayList(TagBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TagsTotalBean> CREATOR = new Parcelable.Creator<TagsTotalBean>() {
        @Override
        public TagsTotalBean createFromParcel(Parcel source) {
            return new TagsTotalBean(source);
        }

        @Override
        public TagsTotalBean[] newArray(int size) {
            return new TagsTotalBean[size];
        }
    };
}
