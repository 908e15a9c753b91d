package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 评论列表的 extras，app 不读取其中的字段
 */
public class CommentReplyExtraBean extends BaseBean {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public CommentReplyExtraBean() {
    }

    protected CommentReplyExtraBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentReplyExtraBean> CREATOR = new Parcelable.Creator<CommentReplyExtraBean>() {
        @Override
        public CommentReplyExtraBean createFromParcel(Parcel source) {
            return new CommentReplyExtraBean(source);
        }

        @Override
        public CommentReplyExtraBean[] newArray(int size) {
            return new CommentReplyExtraBean[size];
        }
    };
}
