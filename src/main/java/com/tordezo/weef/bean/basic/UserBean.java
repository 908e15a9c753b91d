package com.tordezo.weef.bean.basic;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.tordezo.weef.base.BaseBean;

/**
 * 用户。登录用户缓存在 UserBean 表里（只有一行）；表字段和 parcel 的字段一致
 */
@Entity
public class UserBean extends BaseBean {

    @PrimaryKey
    private long id;
    private String numId;
    private String openID;
    private String nickname;
    private String phone;
    private String avatar;
    private int sex;
    private String birthday;
    private String school;
    private String grade;
    private String remark;
    private int favorite;
    private int likeCount;
    private String publishTime;
    private int like;
    private int workNum;
    private int followerNum;
    private int followeeNum;
    private int followStatus;
    private String memoname;
    private String province;
    private String city;
    private String district;
    private int dubvideoId;
    private int isVip;
    private int level;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNumId() {
        return numId;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getWorkNum() {
        return workNum;
    }

    public void setWorkNum(int workNum) {
        this.workNum = workNum;
    }

    public int getFollowerNum() {
        return followerNum;
    }

    public void setFollowerNum(int followerNum) {
        this.followerNum = followerNum;
    }

    public int getFolloweeNum() {
        return followeeNum;
    }

    public void setFolloweeNum(int followeeNum) {
        this.followeeNum = followeeNum;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getMemoname() {
        return memoname;
    }

    public void setMemoname(String memoname) {
        this.memoname = memoname;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getDubvideoId() {
        return dubvideoId;
    }

    public void setDubvideoId(int dubvideoId) {
        this.dubvideoId = dubvideoId;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.numId);
        dest.writeString(this.openID);
        dest.writeString(this.nickname);
        dest.writeString(this.phone);
        dest.writeString(this.avatar);
        dest.writeInt(this.sex);
        dest.writeString(this.birthday);
        dest.writeString(this.school);
        dest.writeString(this.grade);
        dest.writeString(this.remark);
        dest.writeInt(this.favorite);
        dest.writeInt(this.likeCount);
        dest.writeString(this.publishTime);
        dest.writeInt(this.like);
        dest.writeInt(this.workNum);
        dest.writeInt(this.followerNum);
        dest.writeInt(this.followeeNum);
        dest.writeInt(this.followStatus);
        dest.writeString(this.memoname);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeInt(this.dubvideoId);
        dest.writeInt(this.isVip);
        dest.writeInt(this.level);
    }

    public UserBean() {
    }

    protected UserBean(Parcel in) {
        this.id = in.readLong();
        this.numId = in.readString();
        this.openID = in.readString();
        this.nickname = in.readString();
        this.phone = in.readString();
        this.avatar = in.readString();
        this.sex = in.readInt();
        this.birthday = in.readString();
        this.school = in.readString();
        this.grade = in.readString();
        this.remark = in.readString();
        this.favorite = in.readInt();
        this.likeCount = in.readInt();
        this.publishTime = in.readString();
        this.like = in.readInt();
        this.workNum = in.readInt();
        this.followerNum = in.readInt();
        this.followeeNum = in.readInt();
        this.followStatus = in.readInt();
        this.memoname = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.dubvideoId = in.readInt();
        this.isVip = in.readInt();
        this.level = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
