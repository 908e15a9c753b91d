/*
 * Holds search results as a total count, a list of VideoBean rows and a SearchResultExtraBean
 * extras object, and makes them Parcelable. writeToParcel writes total, rows, extras. The
 * protected constructor behind CREATOR reads them back in that order, using VideoBean.CREATOR and
 * SearchResultExtraBean's class loader.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.VideoBean;

import java.util.List;

public class SearchResultBean extends BaseBean{

    /**
     * total : 2
     * rows
     * extras
     */


    private int total;
    private SearchResultExtraBean extras;
    private List<VideoBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<VideoBean> getRows() {
        return rows;
    }

    public void setRows(List<VideoBean> rows) {
        this.rows = rows;
    }

    public SearchResultExtraBean getExtras() {
        return extras;
    }

    public void setExtras(SearchResultExtraBean extras) {
        this.extras = extras;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.rows);
        // Extras go last. writeParcelable records the object's class name so readParcelable can
        // rebuild it, or writes a null marker when extras is null.
        dest.writeParcelable(this.extras, flags);
    }

    public SearchResultBean() {
    }

    protected SearchResultBean(Parcel in) {
        this.total = in.readInt();
        this.rows = in.createTypedArrayList(VideoBean.CREATOR);
        this.extras = in.readParcelable(SearchResultExtraBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SearchResultBean> CREATOR = new Parcelable.Creator<SearchResultBean>() {
        @Override
        public SearchResultBean createFromParcel(Parcel source) {
            return new SearchResultBean(source);
        }

        @Override
        public SearchResultBean[] newArray(int size) {
            return new SearchResultBean[size];
        }
    };
}
