/*
 * Holds one page of replies: a total, CommentBean rows and ReplyExtraBean extras, with Parcel
 * support. Fields are declared as total, extras, rows, but both Parcel sides use the order total,
 * rows, extras; the declaration order plays no part in it.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

/**
 * Description:评论回复的Bean
 */

public class CommentReplyDataBean extends BaseBean {

    private int total;
    private ReplyExtraBean extras;
    private List<CommentBean> rows;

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

    public ReplyExtraBean getExtras() {
        return extras;
    }

    public void setExtras(ReplyExtraBean extras) {
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // Rows reuse CommentBean, so the reply list is rebuilt through CommentBean.CREATOR, and a
        // null list comes back null.
        dest.writeTypedList(this.rows);
        dest.writeParcelable(this.extras, flags);
    }

    public CommentReplyDataBean() {
    }

    protected CommentReplyDataBean(Parcel in) {
        this.total = in.readInt();
        this.rows = in.createTypedArrayList(CommentBean.CREATOR);
        // ReplyExtraBean must itself be Parcelable. Its class loader resolves the class name
        // stored by writeParcelable, and a null extras returns as null.
        this.extras = in.readParcelable(ReplyExtraBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommentReplyDataBean> CREATOR = new Parcelable.Creator<CommentReplyDataBean>() {
        @Override
        public CommentReplyDataBean createFromParcel(Parcel source) {
            return new CommentReplyDataBean(source);
        }

        @Override
        public CommentReplyDataBean[] newArray(int size) {
            return new CommentReplyDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
