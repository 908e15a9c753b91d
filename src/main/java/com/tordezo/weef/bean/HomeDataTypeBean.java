package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HomeDataTypeBean extends BaseBean {

    private long sectionId;
    private int type;
    private String title;
    private List<Object> elementData;
    private int order;

    private AdvertisingBean advertising;

    public AdvertisingBean getAdvertising() {
        return advertising;
    }

    public void setAdvertising(AdvertisingBean advertisingBean) {
        this.advertising = advertisingBean;
    }

    /**
     * 分组id
     *
     * @return
     */
    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Object> getElementData() {
        return elementData;
    }

    public void setElementData(List<Object> elementData) {
        this.elementData = elementData;
    }

    /**
     * 排序值
     *
     * @return
     */
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public HomeDataTypeBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sectionId);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeList(this.elementData);
        dest.writeInt(this.order);
        dest.writeParcelable(this.advertising, flags);
    }

    protected HomeDataTypeBean(Parcel in) {
        this.sectionId = in.readLong();
        this.type = in.readInt();
        this.title = in.readString();
        this.elementData = new ArrayList<Object>();
        in.readList(this.elementData, Object.class.getClassLoader());
        this.order = in.readInt();
        this.advertising = in.readParcelable(AdvertisingBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HomeDataTypeBean> CREATOR = new Parcelable.Creator<HomeDataTypeBean>() {
        @Override
        public HomeDataTypeBean createFromParcel(Parcel source) {
            return new HomeDataTypeBean(source);
        }

        @Override
        public HomeDataTypeBean[] newArray(int size) {
            return new HomeDataTypeBean[size];
        }
    };
}
