/*
 * Wraps one avatar string so it can travel in a Parcel; that string is the only value written and
 * read back.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class AvatarBean extends BaseBean {

    /**
     * avatar :
     */

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public AvatarBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
    }

    protected AvatarBean(Parcel in) {
        // Reads the string written by writeToParcel; a null avatar comes back as null.
        this.avatar = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unparcelling; newArray just allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<AvatarBean> CREATOR = new Parcelable.Creator<AvatarBean>() {
        @Override
        public AvatarBean createFromParcel(Parcel source) {
            return new AvatarBean(source);
        }

        @Override
        public AvatarBean[] newArray(int size) {
            return new AvatarBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
