package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 个推透传消息
 */
public class GTPushBean extends BaseBean {

    private String title;
    private String body;
    private PayloadBean payload;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeParcelable(this.payload, flags);
    }

    public GTPushBean() {
    }

    protected GTPushBean(Parcel in) {
        this.title = in.readString();
        this.body = in.readString();
        this.payload = in.readParcelable(PayloadBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GTPushBean> CREATOR = new Parcelable.Creator<GTPushBean>() {
        @Override
        public GTPushBean createFromParcel(Parcel source) {
            return new GTPushBean(source);
        }

        @Override
        public GTPushBean[] newArray(int size) {
            return new GTPushBean[size];
        }
    };

    /**
     * type：1 视频，2 专辑，3 H5 页面，4 消息，5 签到，11 VIP；id 为视频/专辑 id，url 为 H5 地址
     */
    public static class PayloadBean extends BaseBean {

        private int type;
        private long id;
        private String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeLong(this.id);
            dest.writeString(this.url);
        }

        public PayloadBean() {
        }

        protected PayloadBean(Parcel in) {
            this.type = in.readInt();
            this.id = in.readLong();
            this.url = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<PayloadBean> CREATOR = new Parcelable.Creator<PayloadBean>() {
            @Override
            public PayloadBean createFromParcel(Parcel source) {
                return new PayloadBean(source);
            }

            @Override
            public PayloadBean[] newArray(int size) {
                return new PayloadBean[size];
            }
        };
    }
}
