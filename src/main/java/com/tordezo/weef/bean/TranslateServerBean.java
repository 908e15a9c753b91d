package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

/**
 * TranslateBean.translation 里的查词结果
 */
public class TranslateServerBean extends BaseBean {

    private String query;
    private BasicBean basic;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public BasicBean getBasic() {
        return basic;
    }

    public void setBasic(BasicBean basic) {
        this.basic = basic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.query);
        dest.writeParcelable(this.basic, flags);
    }

    public TranslateServerBean() {
    }

    protected TranslateServerBean(Parcel in) {
        this.query = in.readString();
        this.basic = in.readParcelable(BasicBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TranslateServerBean> CREATOR = new Parcelable.Creator<TranslateServerBean>() {
        @Override
        public TranslateServerBean createFromParcel(Parcel source) {
            return new TranslateServerBean(source);
        }

        @Override
        public TranslateServerBean[] newArray(int size) {
            return new TranslateServerBean[size];
        }
    };

    public static class BasicBean extends BaseBean {

        private String ukphonetic;
        private String usphonetic;
        private List<String> explains;
        private String usspeech;

        public String getUkphonetic() {
            return ukphonetic;
        }

        public void setUkphonetic(String ukphonetic) {
            this.ukphonetic = ukphonetic;
        }

        public String getUsphonetic() {
            return usphonetic;
        }

        public void setUsphonetic(String usphonetic) {
            this.usphonetic = usphonetic;
        }

        public List<String> getExplains() {
            return explains;
        }

        public void setExplains(List<String> explains) {
            this.explains = explains;
        }

        public String getUsspeech() {
            return usspeech;
        }

        public void setUsspeech(String usspeech) {
            this.usspeech = usspeech;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ukphonetic);
            dest.writeString(this.usphonetic);
            dest.writeStringList(this.explains);
            dest.writeString(this.usspeech);
        }

        public BasicBean() {
        }

        protected BasicBean(Parcel in) {
            this.ukphonetic = in.readString();
            this.usphonetic = in.readString();
            this.explains = in.createStringArrayList();
            this.usspeech = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<BasicBean> CREATOR = new Parcelable.Creator<BasicBean>() {
            @Override
            public BasicBean createFromParcel(Parcel source) {
                return new BasicBean(source);
            }

            @Override
            public BasicBean[] newArray(int size) {
                return new BasicBean[size];
            }
        };
    }
}
