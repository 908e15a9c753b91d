/*
 * Carries one advertisement entry, with a numeric id, an image URL, a transType code with its
 * transText, and a title, and flattens it to a Parcel for passing between Android components.
 * writeToParcel and the Parcel constructor must stay in step, with five values in the order id,
 * imgUrl, transType, transText, title. A new field has to go at the same position on both sides.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class AdvertisingBean extends BaseBean {


    /**
     * id :
     * imgUrl :
     * transType :
     * transText :
     * title :
     */

    private long id;
    private String imgUrl;
    private int transType;
    private String transText;
    private String title;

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
        // id is written as a long and read with readLong. Changing one side alone to an int would
        // shift every later value and corrupt the strings that follow.
        dest.writeLong(this.id);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.transType);
        dest.writeString(this.transText);
        dest.writeString(this.title);
    }

    public AdvertisingBean() {
    }

    protected AdvertisingBean(Parcel in) {
        this.id = in.readLong();
        // readString gives back null where a null string was written, so unset text fields return
        // as null, not as empty strings.
        this.imgUrl = in.readString();
        this.transType = in.readInt();
        this.transText = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<AdvertisingBean> CREATOR = new Parcelable.Creator<AdvertisingBean>() {
        @Override
        public AdvertisingBean createFromParcel(Parcel source) {
            return new AdvertisingBean(source);
        }

        @Override
        public AdvertisingBean[] newArray(int size) {
            return new AdvertisingBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the object holds no file descriptors.
        return 0;
    }
}
