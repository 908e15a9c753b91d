/*
 * Holds a search result's extra list of VideoBean items and a flag for whether more results
 * remain, and moves both through an Android Parcel. The Parcel stores no field names, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order: the topics
 * list first, then the flag.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;
import com.tordezo.weef.bean.basic.VideoBean;

import java.util.List;

public class SearchResultExtraBean extends BaseBean {

    private boolean hasMore;
    private List<VideoBean> topics;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<VideoBean> getTopics() {
        return topics;
    }

    public void setTopics(List<VideoBean> topics) {
        this.topics = topics;
    }

    public SearchResultExtraBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null topics list is written as a length of -1, and createTypedArrayList reads it back
        // as null.
        dest.writeTypedList(this.topics);
        // The flag is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
    }

    protected SearchResultExtraBean(Parcel in) {
        this.topics = in.createTypedArrayList(VideoBean.CREATOR);
        this.hasMore = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SearchResultExtraBean> CREATOR = new Parcelable.Creator<SearchResultExtraBean>() {
        @Override
        public SearchResultExtraBean createFromParcel(Parcel source) {
            return new SearchResultExtraBean(source);
        }

        @Override
        public SearchResultExtraBean[] newArray(int size) {
            return new SearchResultExtraBean[size];
        }
    };
}
