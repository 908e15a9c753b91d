/*
 * Records one detail entry: a task name, an int bonus count and a creation time kept as a plain
 * string rather than a date type. It is Parcelable, and ScholarshipDetailDataBean rebuilds lists
 * of it through ScholarshipDetailBean.CREATOR.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class ScholarshipDetailBean extends BaseBean {

    /**
     * taskName : 观看课程
     * bonusNum : 1
     * createTime : 2017-02-19
     */

    private String taskName;
    private int bonusNum;
    /**
     * Kept as text exactly as received; this class does no date parsing.
     */
    private String createTime;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getBonusNum() {
        return bonusNum;
    }

    public void setBonusNum(int bonusNum) {
        this.bonusNum = bonusNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes string, int, string; the constructor reads the same three in the same order.
        dest.writeString(this.taskName);
        dest.writeInt(this.bonusNum);
        dest.writeString(this.createTime);
    }

    public ScholarshipDetailBean() {
    }

    protected ScholarshipDetailBean(Parcel in) {
        this.taskName = in.readString();
        this.bonusNum = in.readInt();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<ScholarshipDetailBean> CREATOR = new Parcelable.Creator<ScholarshipDetailBean>() {
        @Override
        public ScholarshipDetailBean createFromParcel(Parcel source) {
            return new ScholarshipDetailBean(source);
        }

        @Override
        public ScholarshipDetailBean[] newArray(int size) {
            return new ScholarshipDetailBean[size];
        }
    };
}
