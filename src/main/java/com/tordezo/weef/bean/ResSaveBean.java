/*
 * Wraps one saved resource path string and makes it Parcelable.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class ResSaveBean extends BaseBean {

    /**
     * path : /tmp1/record/110/27/29/53/48/00.28_296eb47552bd4bf3bbfa3b3007b186c2.mb4
     */

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
    }

    /**
     * This is the only public constructor and it requires a path; there is no no-argument
     * constructor, so creating an instance always means passing a path, possibly null.
     */
    public ResSaveBean(String path) {
        this.path = path;
    }

    protected ResSaveBean(Parcel in) {
        // Mirrors the single writeString in writeToParcel; a null path reads back as null.
        this.path = in.readString();
    }

    public static final Parcelable.Creator<ResSaveBean> CREATOR = new Parcelable.Creator<ResSaveBean>() {
        @Override
        public ResSaveBean createFromParcel(Parcel source) {
            return new ResSaveBean(source);
        }

        @Override
        public ResSaveBean[] newArray(int size) {
            return new ResSaveBean[size];
        }
    };
}
