/*
 * Carries one page of comments: a total, a list of CommentBean rows, and a CommentReplyExtraBean
 * of extras, all parcelable. The write order is total, rows, extras, and the Parcel constructor
 * reads them in that same order.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

/**
 * Video评论返回Bean
 */

public class CommentDataBean extends BaseBean {

    /**
     * total :
     * rows : [{"nickName":"","level":"","ecoin":"","gcoin":"","openId":"","status":"","lang":"","content":"","timerline":"","aVid":"","aType":"","aWord":"","longTime":"","URL｜img":"","targetID":"","firstName":"","lastName":"","Face":"","avatar":"","videoName":"","time":""}]
     */

    private int total;
    private List<CommentBean> rows;
    /**
     * extras may be null. It is parcelled with writeParcelable, which stores the class name ahead
     * of the data and also handles null.
     */
    private CommentReplyExtraBean extras;

    public CommentReplyExtraBean getExtras() {
        return extras;
    }

    public void setExtras(CommentReplyExtraBean extras) {
        this.extras = extras;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CommentBean> getRows() {
        return rows;
    }

    public void setRows(List<CommentBean> rows) {
        this.rows = rows;
    }

    public CommentDataBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.rows);
        // Passing flags through gives the nested bean the same write flags as this one.
        dest.writeParcelable(this.extras, flags);
    }

    protected CommentDataBean(Parcel in) {
        this.total = in.readInt();
        this.rows = in.createTypedArrayList(CommentBean.CREATOR);
        // readParcelable uses this class loader to resolve the stored class name, and returns null
        // when a null extras was written.
        this.extras = in.readParcelable(CommentReplyExtraBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommentDataBean> CREATOR = new Parcelable.Creator<CommentDataBean>() {
        @Override
        public CommentDataBean createFromParcel(Parcel source) {
            return new CommentDataBean(source);
        }

        @Override
        public CommentDataBean[] newArray(int size) {
            return new CommentDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
