package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 专辑合集里的专辑（封面、标题）
 */
public class CartoonStarBean extends BaseBean {

    private long id;
    private String title;
    private String coverImgUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.coverImgUrl);
    }

    public CartoonStarBean() {
    }

    protected CartoonStarBean(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.coverImgUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CartoonStarBean> CREATOR = new Parcelable.Creator<CartoonStarBean>() {
        @Override
        public CartoonStarBean createFromParcel(Parcel source) {
            return new CartoonStarBean(source);
        }

        @Override
        public CartoonStarBean[] newArray(int size) {
            return new CartoonStarBean[size];
        }
    };
}
