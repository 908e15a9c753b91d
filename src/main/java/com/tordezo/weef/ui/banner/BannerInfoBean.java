/*
 * Parcelable data for one carousel banner: image link, title, and the kind and content of the
 * action a click triggers.
 */
package com.tordezo.weef.ui.banner;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class BannerInfoBean extends BaseBean {

    private long id; // 首页轮播图id
    private String imgUrl; // 图片链接
    /**
     * Read by BannerItemFragment: 1 opens a video, 2 opens an album, 3 opens an H5 page, and 11
     * opens the VIP screen.
     */
    private int transType; //点击后的转文类型
    /**
     * For types 1 and 2 this is parsed as a numeric id, and for type 3 it is passed on as the page
     * content.
     */
    private String transText; //点击后的转文内容
    private String title; // 标题

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public String getTransText() {
        return transText;
    }

    public void setTransText(String transText) {
        this.transText = transText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, or the fields are
        // restored mixed up.
        dest.writeLong(this.id);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.transType);
        dest.writeString(this.transText);
        dest.writeString(this.title);
    }

    public BannerInfoBean() {
    }

    protected BannerInfoBean(Parcel in) {
        this.id = in.readLong();
        this.imgUrl = in.readString();
        this.transType = in.readInt();
        this.transText = in.readString();
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BannerInfoBean> CREATOR = new Parcelable.Creator<BannerInfoBean>() {
        @Override
        public BannerInfoBean createFromParcel(Parcel source) {
            return new BannerInfoBean(source);
        }

        @Override
        public BannerInfoBean[] newArray(int size) {
            return new BannerInfoBean[size];
        }
    };
}
