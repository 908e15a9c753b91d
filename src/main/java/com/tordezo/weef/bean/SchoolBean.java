/*
 * Describes one school with a string id, a name, a head letter and an int stage id, plus an
 * isIndex flag that is not in the sample JSON and is set through setIndex. writeToParcel writes
 * all five fields, the flag included, and the protected constructor used by CREATOR reads them
 * back in the same order.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class SchoolBean extends BaseBean{

    /**
     * idStr : 3
     * name : 中科附中
     * headLetter : z
     * stageId : 1
     */

    private String idStr;
    private String name;
    private String headLetter;
    private int stageId;

    private boolean isIndex;

    public boolean isIndex() {
        return isIndex;
    }

    public void setIndex(boolean index) {
        isIndex = index;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadLetter() {
        return headLetter;
    }

    public void setHeadLetter(String headLetter) {
        this.headLetter = headLetter;
    }

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public SchoolBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idStr);
        dest.writeString(this.name);
        dest.writeString(this.headLetter);
        dest.writeInt(this.stageId);
        // The flag travels as a single byte: true is written as 1 and false as 0.
        dest.writeByte(this.isIndex ? (byte) 1 : (byte) 0);
    }

    protected SchoolBean(Parcel in) {
        this.idStr = in.readString();
        this.name = in.readString();
        this.headLetter = in.readString();
        this.stageId = in.readInt();
        // Any non-zero byte reads back as true, so 1 gives true and 0 gives false.
        this.isIndex = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SchoolBean> CREATOR = new Parcelable.Creator<SchoolBean>() {
        @Override
        public SchoolBean createFromParcel(Parcel source) {
            return new SchoolBean(source);
        }

        @Override
        public SchoolBean[] newArray(int size) {
            return new SchoolBean[size];
        }
    };
}
