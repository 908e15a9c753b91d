package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

/**
 * 搜索页的分组：type 1 历史搜索，2 大家都在搜
 */
public class SearchBean extends BaseBean {

    private int type;
    private String name;
    private List<SearchItemBean> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SearchItemBean> getList() {
        return list;
    }

    public void setList(List<SearchItemBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeTypedList(this.list);
    }

    public SearchBean() {
    }

    protected SearchBean(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.list = in.createTypedArrayList(SearchItemBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SearchBean> CREATOR = new Parcelable.Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel source) {
            return new SearchBean(source);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };

    public static class SearchItemBean extends BaseBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }

        public SearchItemBean() {
        }

        protected SearchItemBean(Parcel in) {
            this.name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<SearchItemBean> CREATOR = new Parcelable.Creator<SearchItemBean>() {
            @Override
            public SearchItemBean createFromParcel(Parcel source) {
                return new SearchItemBean(source);
            }

            @Override
            public SearchItemBean[] newArray(int size) {
                return new SearchItemBean[size];
            }
        };
    }
}
