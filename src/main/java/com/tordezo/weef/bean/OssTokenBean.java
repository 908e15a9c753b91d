package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 阿里云 OSS 临时凭证和上传用的 object key
 */
public class OssTokenBean extends BaseBean {

    private String accessKeyId;
    private String accessKeySecret;
    private String token;
    private String key;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accessKeyId);
        dest.writeString(this.accessKeySecret);
        dest.writeString(this.token);
        dest.writeString(this.key);
    }

    public OssTokenBean() {
    }

    protected OssTokenBean(Parcel in) {
        this.accessKeyId = in.readString();
        this.accessKeySecret = in.readString();
        this.token = in.readString();
        this.key = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OssTokenBean> CREATOR = new Parcelable.Creator<OssTokenBean>() {
        @Override
        public OssTokenBean createFromParcel(Parcel source) {
            return new OssTokenBean(source);
        }

        @Override
        public OssTokenBean[] newArray(int size) {
            return new OssTokenBean[size];
        }
    };
}
