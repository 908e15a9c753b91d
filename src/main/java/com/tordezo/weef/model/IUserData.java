/*
 * Contract for user data, both remote and local. It covers editing and fetching the user's own
 * profile, reading other users' profiles, fans, follows and visitors, notification settings,
 * shipping addresses, remark names, single and batch follow, and VIP info. A separate group of
 * calls saves, updates, reads and deletes the user in a local database. Reads of that local store
 * go through a callback like the remote calls.
 */
package com.tordezo.weef.model;

import android.support.annotation.Nullable;

import com.tordezo.weef.bean.AvatarBean;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.NewFansDataBean;
import com.tordezo.weef.bean.NotifyStatusBean;
import com.tordezo.weef.bean.ShippingAddressBean;
import com.tordezo.weef.bean.UserPageBean;
import com.tordezo.weef.bean.VipInfoBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;

public interface IUserData {

    /**
     * All profile fields are sent in one call, including school id and grade as strings.
     */
    void updateUserDetail(String name, String gender, String birthday, String selectProvinceId, String selectCityId,
                          String schooldId, String strGrade, String signature, ICallBack callBack);

    /**
     * The local save, update and delete calls take no callback, so callers get no success or
     * failure report.
     */
    void saveUserInfoToDB(UserBean user);

    void updateUserInfoToDB(UserBean userBean);

    void getUserInfoFromDB(IDataCallBack<UserBean> callBack);

    void getUserDetail(IDataCallBack<UserBean> callBack);

    void getUserInfo(String userId, IDataCallBack<UserBean> callBack);

    void getUserInfoNum(IDataCallBack<UserBean> callBack);

    void getNewFans(String lastTime, int pageSize, IDataCallBack<NewFansDataBean> callBack);

    /**
     * page and pageSize are strings here, and keyword may be null to skip filtering.
     */
    void getUserFans(String userId, @Nullable String keyword, String page, String pageSize, IDataCallBack<UserPageBean> callBack);

    void getUserFollow(String userId, @Nullable String keyword, String page, String pageSize, IDataCallBack<UserPageBean> callBack);

    void setNotifyStatus(int firstTime, int notify, ICallBack callBack);

    void getNotifyStatus(IDataCallBack<NotifyStatusBean> callBack);

    /**
     * Visitors are paged by lastTime and reuse the fan data type.
     */
    void getLatestVisitor(String lastTime, int pageSize, IDataCallBack<NewFansDataBean> callBack);

    /**
     * Answers with the resulting follow status rather than plain completion.
     */
    void follow(long userId, int followInt, IDataCallBack<FollowStatusBean> callBack);

    void deleteUserInfoFromDB();

    void getShippingAddress(IDataCallBack<ShippingAddressBean> callBack);

    void addShippingAddress(String trueName, String mobile, String district, String address, ICallBack callBack);

    void updateShippingAddress(long id, String trueName, String mobile, String district, String address, ICallBack callBack);

    /**
     * Sends profile fields along with the avatar and returns an AvatarBean.
     */
    void updateAvatar(String nickName, String avatar, String gender, String birthday, String provinceId, String cityId,
                      String signature, IDataCallBack<AvatarBean> callBack);

    void setRemarkName(String userId, String remark, ICallBack callBack);

    /**
     * The batch form takes an id array and answers with a list of UserBean.
     */
    void batchFollow(long[] mFollowIds, int followInt, IListDataCallBack<UserBean> callBack);

    void getVipInfo(IDataCallBack<VipInfoBean> iDataCallBack);

    /**
     * Redeems a code and answers with the updated VIP info.
     */
    void takeVip(String code, IDataCallBack<VipInfoBean> iDataCallBack);
}
