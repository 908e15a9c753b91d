/*
 * Contract for finding friends: address-book contacts who have or have not joined, recommended and
 * school friends paged by openId, more friends, an address upload and a message to a user.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.AddressBean;
import com.tordezo.weef.bean.InviteDataBean;
import com.tordezo.weef.bean.MoreFriendsBean;
import com.tordezo.weef.bean.SchoolDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;

public interface IFriendData {

    void getNoJoinAddressFriends(String openId, int pageSize, IDataCallBack<InviteDataBean> callBack);

    void sendMessage(int userId, ICallBack callBack);

    void getAddressFriends(String openId, int pageSize, IDataCallBack<AddressBean> callBack);

    /**
     * Takes only a callback, so the implementation gathers whatever it uploads.
     */
    void uploadAddress(ICallBack callBack);


    void getRecommendFriends(String openId, int pageSize, IDataCallBack<SchoolDataBean> callBack);

    void getSchoolFriends(String openId, int pageSize, IDataCallBack<SchoolDataBean> callBack);

    void getMoreFriends(IDataCallBack<MoreFriendsBean> callBack);
}
