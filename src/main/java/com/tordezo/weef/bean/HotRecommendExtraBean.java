package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 热门推荐
 */

public class HotRecommendExtraBean extends BaseBean {
    private String factor;
    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.factor);
    }

    public HotRecommendExtraBean() {
    }

    protected HotRecommendExtraBean(Parcel in) {
        this.factor = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HotRecommendExtraBean> CREATOR = new Parcelable.Creator<HotRecommendExtraBean>() {
        @Override
        public HotRecommendExtraBean createFromParcel(Parcel source) {
            return new HotRecommendExtraBean(source);
        }

        @Override
        public HotRecommendExtraBean[] newArray(int size) {
            return new HotRecommendExtraBean[size];
        }
    };
}
