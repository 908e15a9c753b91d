/*
 * Contract for a user's favourites: a list paged by lastTime, a status change on one item, and
 * deletion of several items by id array.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.FavouriteDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;

public interface IFavouriteData {

    void getMyFavourite(String lastTime, int pageSize, IDataCallBack<FavouriteDataBean> callBack);

    void favourite(long userDataId, int type, int status, ICallBack callBack);

    void mulDeleteFavourite(long[] ids, ICallBack callBack);
}
