package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 登录/游客 token，rongcToken 为融云 token
 */
public class TokenBean extends BaseBean {

    private String token;
    private String rongcToken;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRongcToken() {
        return rongcToken;
    }

    public void setRongcToken(String rongcToken) {
        this.rongcToken = rongcToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.rongcToken);
    }

    public TokenBean() {
    }

    protected TokenBean(Parcel in) {
        this.token = in.readString();
        this.rongcToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TokenBean> CREATOR = new Parcelable.Creator<TokenBean>() {
        @Override
        public TokenBean createFromParcel(Parcel source) {
            return new TokenBean(source);
        }

        @Override
        public TokenBean[] newArray(int size) {
            return new TokenBean[size];
        }
    };
}
