/*
 * Actions the more-friends view asks of its presenter: loading data, following and opening users
 * by section flag, clearing the search, uploading contacts, and navigating.
 */
package com.tordezo.weef.ui.morefriends;

public interface IMoreFriendsPresenter {
    void getData();

    void follow(int flag, int position);

    void gotoOthers(int flag, int position);

    void clearText();

    void upload();

    void gotoAddressFriend();

    void gotoSchoolFriend();

    void gotoRecommendFriend();

    void gotoSetSchool();
}
