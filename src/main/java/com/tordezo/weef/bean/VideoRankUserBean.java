/*
 * Holds one ranking entry and round-trips it through an Android Parcel: an id, a nickname, an
 * avatar, a like count, an isVip value, a creation time and a dubvideoId. The getters follow a
 * different order from the fields, but only the Parcel order matters: a long, two strings, two
 * ints, a string, then an int, on both sides. Any change must be made on both sides at the same
 * position.
 */
package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

public class VideoRankUserBean extends BaseBean {

    private long id;
    private String nickname;
    private String avatar;
    private int likeCount;
    /**
     * isVip is an int rather than a boolean, so writeInt keeps every value it holds instead of
     * folding it to true or false.
     */
    private int isVip;
    private String createTime;
    private int dubvideoId;

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDubvideoId() {
        return dubvideoId;
    }

    public void setDubvideoId(int dubvideoId) {
        this.dubvideoId = dubvideoId;
    }

    public VideoRankUserBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is a long written with writeLong, while dubvideoId is an int. Mixing the two widths
        // on the read side would shift every later field.
        dest.writeLong(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.isVip);
        dest.writeString(this.createTime);
        dest.writeInt(this.dubvideoId);
    }


    protected VideoRankUserBean(Parcel in) {
        this.id = in.readLong();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.likeCount = in.readInt();
        this.isVip = in.readInt();
        this.createTime = in.readString();
        this.dubvideoId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VideoRankUserBean> CREATOR = new Parcelable.Creator<VideoRankUserBean>() {
        @Override
        public VideoRankUserBean createFromParcel(Parcel source) {
            return new VideoRankUserBean(source);
        }

        @Override
        public VideoRankUserBean[] newArray(int size) {
            return new VideoRankUserBean[size];
        }
    };
}
