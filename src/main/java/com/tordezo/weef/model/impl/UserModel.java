/*
 * Implements the user data contract by pairing a local Room store with remote API calls. The four
 * DB methods call the DAO directly on the caller's thread, while every network method creates an
 * ApiService client through BaseHttpUtil, applies the shared switchSchedulers transformer, and
 * maps the BaseObserver hooks onto the app's callback interfaces. Profile edits are sent as
 * multipart form parts, batch follow as a JSON body, and the remaining calls as plain arguments.
 * Only getUserInfo forwards success, failure and finish; most remote methods forward success
 * alone, so their callers receive nothing when a request fails.
 */
package com.tordezo.weef.model.impl;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.AllFollowBean;
import com.tordezo.weef.bean.AvatarBean;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.NewFansDataBean;
import com.tordezo.weef.bean.NotifyStatusBean;
import com.tordezo.weef.bean.ShippingAddressBean;
import com.tordezo.weef.bean.UserDataBean;
import com.tordezo.weef.bean.UserPageBean;
import com.tordezo.weef.bean.VipInfoBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.db.AppDatabase;
import com.tordezo.weef.db.UserDao;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.utils.SPManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no per-request state: the only fields are the database handle and its DAO, and each
 * network call builds its own observer.
 */
public class UserModel implements IUserData {
    /**
     * Resolved when the object is built, from the application context held by BaseApp, so that
     * context must be available before any UserModel is created.
     */
    private AppDatabase appDatabase = AppDatabase.getInstance(BaseApp.getsContext());
    /**
     * Java runs field initializers in declaration order, so appDatabase is already set here; every
     * DB method below goes through this one DAO.
     */
    private UserDao userDao = appDatabase.userDao();

    @Override
    public void saveUserInfoToDB(UserBean userBean) {
        // How an existing row is treated on insert is set by the UserDao definition, not by this
        // method.
        userDao.insertUser(userBean);
    }

    @Override
    public void getUserInfoFromDB(IDataCallBack<UserBean> callBack) {
        // findUser takes no key, so which stored row comes back is fixed by the DAO query; a null
        // result means no row matched.
        UserBean user = userDao.findUser();
        // Exactly one of onSuccess or onError fires on this path, and onFinish is never called,
        // unlike getUserInfo.
        if (user != null) {
            callBack.onSuccess(user);
        } else {
            callBack.onError();
        }
    }

    @Override
    public void updateUserInfoToDB(UserBean userBean) {
        // Kept separate from insertUser, so callers choose between a first save and an edit of an
        // existing row.
        userDao.updateUser(userBean);
    }

    @Override
    public void deleteUserInfoFromDB() {
        // delete takes no argument, so the set of rows removed is decided by the DAO query.
        userDao.delete();
    }

    @Override
    public void getUserInfo(@Nullable String jid, IDataCallBack<UserBean> callBack) {
        // A fresh API proxy is created on each call; jid may be null and is handed to ApiService
        // unchanged.
        BaseHttpUtil.createApi(ApiService.class).getUserInfo(jid)
                .compose(Transformer.<BaseResponse<UserBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<UserBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserBean> value) {
                        UserBean userBean = value.getData();
                        // The data is passed on with no null check, so callers must handle a
                        // response that carries no user.
                        callBack.onSuccess(userBean);
                    }

                    // No start hook is forwarded here; a caller that needs a loading signal must
                    // raise it before calling.
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onFinish() {
                        // This is the only observer that forwards both onFinish and onError, so
                        // callers can end a loading state on either outcome.
                        callBack.onFinish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The code and message from BaseObserver are dropped; the caller learns
                        // only that the request failed.
                        callBack.onError();
                    }

                    @Override
                    public String setTag() {
                        // No tag is supplied; every observer in this class returns null here.
                        return null;
                    }
                });
    }

    @Override
    public void getUserInfoNum(IDataCallBack<UserBean> callBack) {
        // Same request shape as getUserInfo but with no jid, so the server decides whose counts
        // come back.
        BaseHttpUtil.createApi(ApiService.class).getUserInfoNum()
                .compose(Transformer.<BaseResponse<UserBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<UserBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserBean> value) {
                        UserBean userBean = value.getData();
                        callBack.onSuccess(userBean);
                    }

                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onFinish() {
                        callBack.onFinish();
                    }


                    // Failures are not passed to callBack from this hook, and the code and message
                    // are discarded, while onFinish above is still forwarded.
                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    @Override
    public void getUserFans(String jid, @Nullable String cursor, String pageSize, String sortField, IDataCallBack<UserPageBean> callBack) {
        // cursor is nullable and is passed through unchanged together with pageSize and sortField,
        // all as strings.
        BaseHttpUtil.createApi(ApiService.class).getUserFans(jid, cursor, pageSize, sortField)
                .compose(Transformer.<BaseResponse<UserPageBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<UserPageBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserPageBean> value) {
                        // The page bean is handed over whole; this model keeps no cursor between
                        // calls, so the caller must supply it on the next request.
                        callBack.onSuccess(value.getData());
                    }

                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onError(int code, String message) {
                        // Errors reach the caller, but onFinish below is empty, so a caller should
                        // treat onSuccess or onError as the end of the request.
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

    @Override
    public void getUserFollow(String jid, @Nullable String cursor, String pageSize, String sortField, IDataCallBack<UserPageBean> callBack) {
        // Mirrors getUserFans against the follow endpoint with the same argument order, forwarding
        // success and error only.
        BaseHttpUtil.createApi(ApiService.class).getUserFollow(jid, cursor, pageSize, sortField)
                .compose(Transformer.<BaseResponse<UserPageBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<UserPageBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserPageBean> value) {
                        callBack.onSuccess(value.getData());
                    }

                    @Override
                    public void onBegin() {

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

    @Override
    public void follow(long jid, int enable, IDataCallBack<FollowStatusBean> callBack) {
        // jid is a long here, unlike the String jid used by the list methods; enable is sent as
        // given and its meaning is set by the server.
        BaseHttpUtil.createApi(ApiService.class).follow(jid, enable)
                .compose(Transformer.<BaseResponse<FollowStatusBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<FollowStatusBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FollowStatusBean> value) {
                        // Only success is forwarded; on failure callBack receives no call at all.
                        callBack.onSuccess(value.getData());
                    }

                    @Override
                    public void onBegin() {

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
    public void getUserDetail(IDataCallBack<UserBean> callBack) {
        // Takes no user id, so the server decides whose detail is returned; only the success hook
        // reaches callBack.
        BaseHttpUtil.createApi(ApiService.class).getUserDetail()
                .compose(Transformer.<BaseResponse<UserBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<UserBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserBean> value) {
                        callBack.onSuccess(value.getData());
                    }

                    @Override
                    public void onBegin() {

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
    public void updateUserDetail(@Nullable String nickname, @Nullable String gender, @Nullable String birthday, @Nullable String remark, @Nullable String school, @Nullable String grade, @Nullable String level, @Nullable String avatar, ICallBack callBack) {
        // The multipart builder is used only to produce Part objects, because the API method
        // accepts a list of parts rather than a whole body.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Map params = new HashMap();
        // Each text field is added only when non-empty; for example nickname "" and gender "1"
        // yield a single text part, sex=1.
        if (nickname != null && !TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        if (gender != null && !TextUtils.isEmpty(gender)) {
            // The gender argument goes out under the form key sex.
            params.put("sex", gender);
        }
        if (birthday != null && !TextUtils.isEmpty(birthday)) {
            params.put("birthday", birthday);
        }
        // remark is the one field checked only for null, so an empty string is still sent as an
        // empty remark part; every other text field is left out when empty.
        if (remark != null) {
            params.put("remark", remark);
        }
        if (school != null && !TextUtils.isEmpty(school)) {
            params.put("school", school);
        }
        if (grade != null && !TextUtils.isEmpty(grade)) {
            params.put("grade", grade);
        }
        if (level != null && !TextUtils.isEmpty(level)) {
            // level exists only in this method; updateAvatar has no level parameter.
            params.put("level", level);
        }
        // HashMap iteration order is unspecified, so the order of text parts is not fixed; the
        // String casts hold because only String arguments are put in the map.
        for (Object k : params.keySet()) {
            builder.addFormDataPart((String) k, (String) params.get(k));
        }
        // The avatar goes as a file part; OkHttp reads the file from this path when the request
        // body is written, not at this point.
        if (avatar != null && !TextUtils.isEmpty(avatar)) {
            File file = new File(avatar);
            String fName = file.getName();
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The part file name is the local name plus .jpg regardless of the real extension: for
            // /sdcard/pic.png the server sees pic.png.jpg.
            builder.addFormDataPart("avatar", fName + ".jpg", body);
        }
        MultipartBody multipartBody = builder.build();
        // Parts keep the order they were added, so the text parts come first and the avatar file
        // part, if any, comes last.
        List<MultipartBody.Part> parts = multipartBody.parts();

        BaseHttpUtil.createApi(ApiService.class).updateUserDetail(parts)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse value) {
                        // Any response that reaches onSuccess counts as success; the body is
                        // ignored and neither error nor finish is forwarded.
                        callBack.onSuccess();
                    }

                    @Override
                    public void onBegin() {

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
    public void updateAvatar(@Nullable String nickname, @Nullable String gender, @Nullable String birthday, @Nullable String remark, @Nullable String school, @Nullable String grade, @Nullable String avatarPath, IDataCallBack<AvatarBean> callBack) {
        // Builds text parts only and posts them to the same updateUserDetail endpoint; the avatar
        // value here is a plain string, never a file upload.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Map params = new HashMap();
        if (nickname != null && !TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        if (gender != null && !TextUtils.isEmpty(gender)) {
            params.put("sex", gender);
        }
        if (birthday != null && !TextUtils.isEmpty(birthday)) {
            params.put("birthday", birthday);
        }
        // Unlike updateUserDetail, an empty remark is skipped here rather than sent.
        if (remark != null && !TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        if (school != null && !TextUtils.isEmpty(school)) {
            params.put("school", school);
        }
        if (grade != null && !TextUtils.isEmpty(grade)) {
            params.put("grade", grade);
        }
        if (avatarPath != null && !TextUtils.isEmpty(avatarPath)) {
            // The path string itself becomes the avatar form value; no file is opened or read by
            // this method.
            params.put("avatar", avatarPath);
        }
        for (Object k : params.keySet()) {
            builder.addFormDataPart((String) k, (String) params.get(k));
        }
        MultipartBody multipartBody = builder.build();
        List<MultipartBody.Part> parts = multipartBody.parts();

        BaseHttpUtil.createApi(ApiService.class).updateUserDetail(parts)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse value) {
                        // BaseResponse is used raw here, so getData has no declared type;
                        // serializing it back to JSON and parsing that into AvatarBean maps its
                        // fields by name.
                        AvatarBean avatarBean = GsonHelper.toObject(GsonHelper.toJson(value.getData()), AvatarBean.class);
                        callBack.onSuccess(avatarBean);
                    }

                    @Override
                    public void onBegin() {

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
    public void getNewFans(String jid, int position, IDataCallBack<NewFansDataBean> callBack) {
        // position is sent as an int alongside jid; only the success hook reaches callBack.
        BaseHttpUtil.createApi(ApiService.class).getNewFans(jid, position)
                .compose(Transformer.<BaseResponse<NewFansDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<NewFansDataBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<NewFansDataBean> value) {
                        callBack.onSuccess(value.getData());
                    }

                    @Override
                    public void onBegin() {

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
    public void getLatestVisitor(String jid, int position, IDataCallBack<NewFansDataBean> callBack) {
        // Returns the same NewFansDataBean shape as getNewFans, so both lists can be read through
        // one bean type.
        BaseHttpUtil.createApi(ApiService.class).getLatestVisitor(jid, position)
                .compose(Transformer.<BaseResponse<NewFansDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<NewFansDataBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<NewFansDataBean> value) {
                        callBack.onSuccess(value.getData());
                    }

                    @Override
                    public void onBegin() {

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
    public void addShippingAddress(String receiver, String mobile, String location, String details, ICallBack callBack) {
        // The four address fields go to the API as separate arguments with no local checks on
        // format or emptiness.
        BaseHttpUtil.createApi(ApiService.class).addShippingAddress(receiver, mobile, location, details)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse value) {
                        callBack.onSuccess();
                        // The success toast is shown from this model after callBack.onSuccess
                        // returns, so callers get it without showing their own.
                        ToastUtil.show("保存成功！");
                    }

                    @Override
                    public void onBegin() {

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
    public void updateShippingAddress(long id, String receiver, String mobile, String location, String details,ICallBack callBack) {
        // Same flow as addShippingAddress, with the id of the address to change passed first.
        BaseHttpUtil.createApi(ApiService.class).updateShippingAddress(id, receiver, mobile, location, details)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse value) {
                        callBack.onSuccess();
                        // As in addShippingAddress, the toast follows the callback on success
                        // only; failures show nothing.
                        ToastUtil.show("保存成功！");
                    }

                    @Override
                    public void onBegin() {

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
    public void setRemarkName(String jid, String remark, ICallBack callBack) {
        // Sends the remark for the user given by jid; the response body is not read and only
        // success is forwarded.
        BaseHttpUtil.createApi(ApiService.class).setRemarkName(jid, remark)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse value) {
                        callBack.onSuccess();
                    }

                    @Override
                    public void onBegin() {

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
    public void batchFollow(long[] ids, int enable, IListDataCallBack<UserBean> callBack) {
        String s = "[";
        for (int i = 0, j = ids.length; i < j; i++) {
            s += String.valueOf(ids[i]) + ",";
        }
        s = s.substring(0, s.length() - 1);
        s += "]";
        // The request body is built from this bean: the ids array and enable flag are stored in
        // AllFollowBean and serialized by GsonHelper, so ids {3, 5} with enable 1 travel as one
        // JSON object holding both.
        AllFollowBean allFollowBean = new AllFollowBean();
        allFollowBean.setFolloweeId(ids);
        allFollowBean.setEnable(enable);
        String json = GsonHelper.toJson(allFollowBean);
        // The media type application/json makes the body go out as raw JSON rather than form or
        // multipart data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        BaseHttpUtil.createApi(ApiService.class).batchFollow(requestBody)
                .compose(Transformer.<BaseResponse<UserDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<UserDataBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserDataBean> value) {
                        // The caller receives the rows list from the returned UserDataBean rather
                        // than the wrapper bean.
                        List<UserBean> rows = value.getData().getRows();
                        callBack.onSuccess(rows);
                    }

                    @Override
                    public void onBegin() {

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
    public void getNotifyStatus(IDataCallBack<NotifyStatusBean> callBack) {
        // Takes no arguments and reads the current notification settings; only success is
        // forwarded.
        BaseHttpUtil.createApi(ApiService.class).getNotifyStatus()
                .compose(Transformer.<BaseResponse<NotifyStatusBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<NotifyStatusBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<NotifyStatusBean> value) {
                        callBack.onSuccess(value.getData());
                    }

                    @Override
                    public void onBegin() {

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
    public void setNotifyStatus(int type, int enable, ICallBack callBack) {
        // type and enable are sent exactly as given; their allowed values are defined by the
        // server.
        BaseHttpUtil.createApi(ApiService.class).setNotifyStatus(type, enable)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onSuccess(BaseResponse value) {
                        // Hook order in this observer differs from the others but has no effect;
                        // only onSuccess reaches callBack.
                        callBack.onSuccess();
                    }
                });
    }

    @Override
    public void getVipInfo(IDataCallBack<VipInfoBean> callBack) {
        // Fetches VIP info without caching it; only takeVip writes the result to SPManager.
        BaseHttpUtil.createApi(ApiService.class).getVipInfo()
                .compose(Transformer.<BaseResponse<VipInfoBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<VipInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<VipInfoBean> value) {
                        callBack.onSuccess(value.getData());
                    }

                    @Override
                    public void onBegin() {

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
    public void takeVip(String code, IDataCallBack<VipInfoBean> callBack) {
        // Sends the given code; a non-empty result is both cached and returned to the caller.
        BaseHttpUtil.createApi(ApiService.class).takeVip(code)
                .compose(Transformer.<BaseResponse<VipInfoBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<VipInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<VipInfoBean> value) {
                        // When data is null both the cache write and the callback are skipped, so
                        // callBack gets no call at all.
                        if (value.getData() != null) {
                            // The VIP info is stored as JSON before the caller is notified, so
                            // code run from onSuccess can already read it back from SPManager.
                            SPManager.putVipInfo(GsonHelper.toJson(value.getData()));
                            callBack.onSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onBegin() {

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
     * The callback is a raw IDataCallBack, so the ShippingAddressBean is passed on without a
     * compile-time type check.
     */
    @Override
    public void getShippingAddress(IDataCallBack callBack) {
        BaseHttpUtil.createApi(ApiService.class).getShippingAddress()
                .compose(Transformer.<BaseResponse<ShippingAddressBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<ShippingAddressBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShippingAddressBean> value) {
                        // When the server returns no address, callBack is never invoked, and
                        // failures are not forwarded either.
                        if (value.getData() != null) {
                            callBack.onSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onBegin() {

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
