/*
 * Wraps a single image path string and makes it Parcelable: writeToParcel writes the string and
 * the protected constructor behind CREATOR reads it back.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class QrCodeBean extends BaseBean {

    /**
     * imgUrl : /file/headimg/2017/02/08/02e0e1f4dc7a4a12a679386893ae0d9a.png
     */

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString in the constructor then returns null, so an
        // unset imgUrl survives the round trip unchanged.
        dest.writeString(this.imgUrl);
    }

    public QrCodeBean() {
    }

    protected QrCodeBean(Parcel in) {
        this.imgUrl = in.readString();
    }

    public static final Parcelable.Creator<QrCodeBean> CREATOR = new Parcelable.Creator<QrCodeBean>() {
        @Override
        public QrCodeBean createFromParcel(Parcel source) {
            return new QrCodeBean(source);
        }

        @Override
        public QrCodeBean[] newArray(int size) {
            return new QrCodeBean[size];
        }
    };
}
