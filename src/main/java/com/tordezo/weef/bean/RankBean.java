/*
 * Describes one entry of a ranking list: its position, a numeric user id, nickname, avatar, a
 * check-in day count and an int VIP flag. It is Parcelable, and RankDataBean rebuilds lists of it
 * through RankBean.CREATOR. writeToParcel and the protected constructor must list the six fields
 * in the same order and with matching types.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class RankBean extends BaseBean {

    /**
     * ranking : 1
     * userId
     * nickname
     * checkinDay : 7
     * avatar
     * isVip : 0
     */

    private int ranking;
    private long userId;
    private String nickname;
    private int checkinDay;
    private String avatar;
    /**
     * Kept as an int rather than a boolean, so whatever number arrives is stored and parcelled
     * unchanged.
     */
    private int isVip;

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

    public int getCheckinDay() {
        return checkinDay;
    }

    public void setCheckinDay(int checkinDay) {
        this.checkinDay = checkinDay;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ranking);
        // userId is a long and must be written with writeLong and read with readLong. Using
        // writeInt on one side only would shift every later field, corrupting nickname onward.
        dest.writeLong(this.userId);
        dest.writeString(this.nickname);
        dest.writeInt(this.checkinDay);
        dest.writeString(this.avatar);
        dest.writeInt(this.isVip);
    }

    public RankBean() {
    }

    protected RankBean(Parcel in) {
        this.ranking = in.readInt();
        this.userId = in.readLong();
        this.nickname = in.readString();
        this.checkinDay = in.readInt();
        this.avatar = in.readString();
        this.isVip = in.readInt();
    }

    public static final Parcelable.Creator<RankBean> CREATOR = new Parcelable.Creator<RankBean>() {
        @Override
        public RankBean createFromParcel(Parcel source) {
            return new RankBean(source);
        }

        @Override
        public RankBean[] newArray(int size) {
            return new RankBean[size];
        }
    };
}
