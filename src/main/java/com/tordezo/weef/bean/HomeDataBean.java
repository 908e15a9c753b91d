/*
 * Holds the home screen's list of HomeDataTypeBean entries and parcels it with the generic
 * writeList/readList pair.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的数据Bean
 */

public class HomeDataBean extends BaseBean {

    private List<HomeDataTypeBean> mainData;//首页的列表数据

    public HomeDataBean() {
    }

    /**
     * The accessors are named getMain_data and setMain_data while the field is mainData, so
     * callers have to use these names.
     */
    public List<HomeDataTypeBean> getMain_data() {
        return mainData;
    }

    public void setMain_data(List<HomeDataTypeBean> mainData) {
        this.mainData = mainData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.mainData);
    }

    protected HomeDataBean(Parcel in) {
        // readList only appends, so a new ArrayList is made first. A list written as null is
        // restored here as an empty list, not as null.
        this.mainData = new ArrayList<>();
        in.readList(this.mainData, HomeDataTypeBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeDataBean> CREATOR = new Parcelable.Creator<HomeDataBean>() {
        @Override
        public HomeDataBean createFromParcel(Parcel source) {
            return new HomeDataBean(source);
        }

        @Override
        public HomeDataBean[] newArray(int size) {
            return new HomeDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
