package com.tordezo.weef.model.impl;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.AddressBean;
import com.tordezo.weef.bean.InviteDataBean;
import com.tordezo.weef.bean.MoreFriendsBean;
import com.tordezo.weef.bean.SchoolDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IFriendData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Friend finding: address-book friends, schoolmates, recommendations and invitations. The friend
 * lists page by the offset string the previous page returned, limit rows at a time. Only success
 * reaches the callbacks.
 */
public class FriendModel implements IFriendData {
    @Override
    public void getNoJoinAddressFriends(String offset, int limit, final IDataCallBack<InviteDataBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getNoJoinAddressFriends(offset, limit)
                .compose(Transformer.<BaseResponse<InviteDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<InviteDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<InviteDataBean> response) {
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String message) {
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    /**
     * addressId is the id of the address-book entry to invite.
     */
    @Override
    public void sendMessage(int addressId, final ICallBack callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .sendMessage(addressId)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    @Override
    public void getAddressFriends(String offset, int limit, final IDataCallBack<AddressBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getAddressFriends(offset, limit)
                .compose(Transformer.<BaseResponse<AddressBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<AddressBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<AddressBean> response) {
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    /**
     * Reads the phone's contacts (READ_CONTACTS is granted by the callers) on the io thread and
     * posts them as a JSON array of {"username", "phone"} objects, one per phone number, with
     * spaces and dashes taken out of the number.
     */
    @Override
    public void uploadAddress(final ICallBack callBack) {
        Observable.fromCallable(() -> {
            List<Map<String, String>> contacts = new ArrayList<>();
            Cursor cursor = BaseApp.getsContext().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Map<String, String> contact = new HashMap<>();
                    contact.put("username", cursor.getString(0));
                    contact.put("phone", cursor.getString(1).replaceAll("[\\s-]", ""));
                    contacts.add(contact);
                }
                cursor.close();
            }
            return RequestBody.create(MediaType.parse("application/json"), GsonHelper.toJson(contacts));
        }).flatMap(requestBody -> BaseHttpUtil.createApi(ApiService.class).uploadContacts(requestBody))
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    @Override
    public void getRecommendFriends(String offset, int limit, final IDataCallBack<SchoolDataBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getRecommendFriends(offset, limit)
                .compose(Transformer.<BaseResponse<SchoolDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<SchoolDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<SchoolDataBean> response) {
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    @Override
    public void getSchoolFriends(String offset, int limit, final IDataCallBack<SchoolDataBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getSchoolFriends(offset, limit)
                .compose(Transformer.<BaseResponse<SchoolDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<SchoolDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<SchoolDataBean> response) {
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    @Override
    public void getMoreFriends(final IDataCallBack<MoreFriendsBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getMoreFriends()
                .compose(Transformer.<BaseResponse<MoreFriendsBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<MoreFriendsBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<MoreFriendsBean> response) {
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }
}
