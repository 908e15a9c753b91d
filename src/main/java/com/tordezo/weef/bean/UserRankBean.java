/*
 * Holds one user's ranking entry and round-trips it through an Android Parcel: a position, a user
 * id, a nickname, an avatar, and invite, profit and creation values kept as strings. writeToParcel
 * writes the seven fields in declaration order, and the Parcel constructor reads them in exactly
 * that order. Inserting, removing or reordering a field on one side only shifts every later read
 * and corrupts the object.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class UserRankBean extends BaseBean {

    private int ranking;
    private long userId;
    private String nickname;
    private String avatar;
    /**
     * These three values are strings rather than numbers, so they pass through unparsed and may be
     * null.
     */
    private String inviteTotal;
    private String profitTotal;
    private String createTime;

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInviteTotal() {
        return inviteTotal;
    }

    public void setInviteTotal(String inviteTotal) {
        this.inviteTotal = inviteTotal;
    }

    public String getProfitTotal() {
        return profitTotal;
    }

    public void setProfitTotal(String profitTotal) {
        this.profitTotal = profitTotal;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ranking);
        // userId is written with writeLong and must be read with readLong. Reading it as an int
        // would take only four of its eight bytes and misalign the strings after it.
        dest.writeLong(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.inviteTotal);
        dest.writeString(this.profitTotal);
        // createTime is the last value written and must stay the last one read.
        dest.writeString(this.createTime);
    }

    public UserRankBean() {
    }

    protected UserRankBean(Parcel in) {
        this.ranking = in.readInt();
        this.userId = in.readLong();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.inviteTotal = in.readString();
        this.profitTotal = in.readString();
        this.createTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserRankBean> CREATOR = new Parcelable.Creator<UserRankBean>() {
        @Override
        public UserRankBean createFromParcel(Parcel source) {
            return new UserRankBean(source);
        }

        @Override
        public UserRankBean[] newArray(int size) {
            return new UserRankBean[size];
        }
    };
}
