/*
 * Holds one page of RankVideoBean rows with a total count, an offset string and the same
 * RankExtraBean extras used by RankDataBean, and makes it Parcelable. Its Parcel layout matches
 * RankDataBean field for field, except that the rows are rebuilt with RankVideoBean.CREATOR. The
 * two classes therefore share the extras type but not the row type.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

public class RankVideoDataBean extends BaseBean {

    /**
     * total : 210
     * rows : [{"ranking":1,"videoId":"5c63bddd033a4f7e87f767efe5e5adb9","tag":1,"thumbnail":"/file/thumbnail/2016/09/13/3f2d275e044746b9af8ff4b301179016.jpg","clipNum":12,"shareNum":4,"likeNum":0}]
     * offset : offset
     * extras : {"myRanking":1,"myOffsetId":"offset"}
     */

    private int total;
    private String offset;
    private RankExtraBean extras;
    private List<RankVideoBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RankVideoBean> getRows() {
        return rows;
    }

    public void setRows(List<RankVideoBean> rows) {
        this.rows = rows;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public RankExtraBean getExtras() {
        return extras;
    }

    public void setExtras(RankExtraBean extras) {
        this.extras = extras;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // Rows go second, between total and offset. The constructor must read them at that same
        // point with RankVideoBean.CREATOR, because the element type written and the creator used
        // to read must agree.
        dest.writeTypedList(this.rows);
        dest.writeString(this.offset);
        dest.writeParcelable(this.extras, flags);
    }

    public RankVideoDataBean() {
    }

    protected RankVideoDataBean(Parcel in) {
        this.total = in.readInt();
        this.rows = in.createTypedArrayList(RankVideoBean.CREATOR);
        this.offset = in.readString();
        // readParcelable returns null when extras was null at write time.
        this.extras = in.readParcelable(RankExtraBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RankVideoDataBean> CREATOR = new Parcelable.Creator<RankVideoDataBean>() {
        @Override
        public RankVideoDataBean createFromParcel(Parcel source) {
            return new RankVideoDataBean(source);
        }

        @Override
        public RankVideoDataBean[] newArray(int size) {
            return new RankVideoDataBean[size];
        }
    };
}
