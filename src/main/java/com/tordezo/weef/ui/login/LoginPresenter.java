/*
 * Runs the login screen: it strips and checks the phone number, then asks the login model for an
 * SMS code or a token. On success it stores the session in SPManager, connects the RongIM client,
 * fetches VIP info and user details, and then leaves the screen. iLoginData and iUserData stay
 * null until initDataModel runs, so it must be called before any request. Values written to
 * SPManager here are read back later in the same flow, by connect and by the push alias step. Most
 * callbacks check getView() for null because a reply can arrive after the view is gone.
 */
package com.tordezo.weef.ui.login;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.TokenBean;
import com.tordezo.weef.bean.VipInfoBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.event.H5MessageEvent;
import com.tordezo.weef.event.VipMessageEvent;
import com.tordezo.weef.model.ILoginData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.LoginModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.ui.login.forgetPwd.ForgetPwdActivity;
import com.tordezo.weef.utils.SPManager;
import com.igexin.sdk.PushManager;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<ILoginView> implements ILoginPresenter{

    //数据接口
    private ILoginData iLoginData;
    /**
     * Created in initDataModel. It fetches VIP info and user details and writes the user record to
     * the database.
     */
    private IUserData iUserData;
    /**
     * When true, a successful login only closes this screen instead of opening MainActivity
     * first.
     */
    private boolean isBackForward;

    /**
     * Read only when user details arrive, so setting it any time before then takes effect.
     */
    public void setBackForward(boolean isBackForward){
        this.isBackForward = isBackForward;
    }

    public LoginPresenter(Context context){
        super(context);
    }

    @Override
    public void getVerifyCode(String phone) {
        Logger.i(phone);
        // Spaces are removed first, so "123 4567 8901" passes as 11 characters. Any other length
        // returns with no request and no message to the view.
        phone = phone.replaceAll(" ","");
        if(phone.length() != 11)
            return;

        iLoginData.getVerifyCode(0, phone, new ICallBack() {
            @Override
            public void onBegin() {
                getView().showLoading();
            }

            @Override
            public void onSuccess() {
                // The countdown starts only after the request succeeds, so a failed send shows no
                // countdown.
                if(getView() != null)
                    getView().showCountDown();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {
                if(getView() != null)
                    getView().hideLoading();
            }
        });
    }

    @Override
    public void loginByMsg(String phone, String code) {
        login(phone, code, false);
    }

    /**
     * Both modes share this path, so a password login stores the session as an SMS login does.
     */
    private void login(String phone, String code, boolean byPwd) {
        // Same check as getVerifyCode. A number that fails it ends the call before any request, so
        // the loading state and login button stay as they were.
        phone = phone.replaceAll(" ","");
        if(phone.length() != 11)
            return;

        // One callback serves both login modes; only the model call at the end differs.
        IDataCallBack<TokenBean> callBack = new IDataCallBack<TokenBean>() {
            @Override
            public void onBegin() {
                if(getView() != null) {
                    getView().showLoading();
                    // The button stays disabled during login. It is re-enabled by onError of this
                    // request or of either follow-up request. On full success the screen closes
                    // instead.
                    getView().setLoginBtn(false);
                }
            }

            @Override
            public void onSuccess(TokenBean bean) {
                SPManager.putLogin(true);
                SPManager.putToken(bean.getToken());
                SPManager.putRongToken(bean.getRongcToken());
                if(SPManager.getLoadDataFlag() == 1)
                    SPManager.putLoadDataFlag(2);

                //连接融云
                connect(SPManager.getRongToken());

                //获取VIP信息
                iUserData.getVipInfo(new IDataCallBack<VipInfoBean>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(VipInfoBean bean) {

                        // The VIP info is stored as JSON text and announced through EventBus.
                        SPManager.putVipInfo(GsonHelper.toJson(bean));
                        EventBus.getDefault().post(new VipMessageEvent(1));

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError() {
                        if(getView() != null)
                            getView().setLoginBtn(true);
                    }
                });

                //获取用户详细信息
                iUserData.getUserDetail(new IDataCallBack<UserBean>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(UserBean userBean) {

                        //存储用户信息
                        iUserData.deleteUserInfoFromDB();
                        iUserData.saveUserInfoToDB(userBean);
                        // The id is read back from SPManager below, so a user id of 0 skips
                        // binding the push alias.
                        SPManager.putCurrentUserId(userBean.getId());

                        //个推获别名
                        if(SPManager.getCurrentUserId() != 0){
                            PushManager.getInstance().bindAlias(context, String.valueOf(SPManager.getCurrentUserId()));
                        }

                        //存储融云用户信息
                        String url = "http://avatars.example/" + userBean.getAvatar();
                        // The avatar value is appended to a fixed base to form the profile image
                        // URI for the IM client.
                        UserInfo userInfo = new UserInfo(String.valueOf(userBean.getId()),userBean.getNickname(), Uri.parse(url));
                        // The user is set as the current user and also refreshed in the cache, so
                        // the IM client has this name and avatar.
                        RongIM.getInstance().setCurrentUserInfo(userInfo);
                        RongIM.getInstance().refreshUserInfoCache(userInfo);

                        EventBus.getDefault().post(new H5MessageEvent(1));

                        // context is cast to Activity, so the presenter must be built with an
                        // Activity context or this throws ClassCastException.
                        if(isBackForward)
                            ((Activity) context).finish();
                        else {
                            //前往Main界面
                            MainActivity.startMainActivity(context, -1);
                            ((Activity) context).finish();
                        }

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError() {
                        if(getView() != null)
                            getView().setLoginBtn(true);
                    }
                });
            }

            @Override
            public void onFinish() {

                // This only hides loading. It does not re-enable the login button; onError handles
                // that, and on success the screen closes.
                if(getView() != null)
                    getView().hideLoading();
            }

            @Override
            public void onError() {
                if(getView() != null)
                    getView().setLoginBtn(true);
            }
        };
        // For password login, the code parameter carries the password.
        if (byPwd)
            iLoginData.loginByPwd(phone, code, callBack);
        else
            iLoginData.loginByVerifyCode(phone, code, callBack);
    }

    @Override
    public void loginByPwd(String phone, String pwd) {
        login(phone, pwd, true);
    }

    @Override
    public void turnAccountPwdOrMsg() {
        getView().turnAccountPwdOrMsg();
    }

    @Override
    public void showThirdLogin() {
        getView().showThirdLogin();
    }

    @Override
    public void showProtocol() {
        PureH5Activity.startPureH5Activity(context,"http://h5.app.example/about/server",2);
    }

    @Override
    public void forgetPwd() {
        ForgetPwdActivity.startForgetPwdActivity(context);
    }

    @Override
    public void initDataModel() {
        // Until this runs, both model fields are null and every request method would fail.
        iLoginData = new LoginModel();
        iUserData = new UserModel();
    }

    @Override
    public void showLoading() {
        getView().showLoading();
    }

    @Override
    public void hideLoading() {
        getView().hideLoading();
    }

    private void connect(String token) {

        // The client connects only when the current process name equals the package name, that is,
        // in the app's main process; other processes skip the IM connection.
        if (BaseApp.getsContext().getApplicationInfo().packageName.equals(BaseApp.getCurProcessName(BaseApp.getsContext()))) {

            /**
             * IMKit SDK调用第二步,建立与服务器的连接
             */
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误。可以从下面两点检查 1.
                 * Token 是否过期，如果过期您需要向 App
                 * 的服务器重新请求一个新的 Token 2.
                 * token 对应的 appKey 和工程里设置的
                 * appKey
                 * 是否一致
                 */
                @Override
                public void onTokenIncorrect() {
                    // IM connection failures here and in onError are only logged, so login still
                    // finishes without an IM session.
                    Logger.i("onTokenIncorrect");
                }

                /**
                 * 连接融云成功
                 *
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Logger.i("rong:" + userid);
                }

                /**
                 * 连接融云失败
                 *
                 * @param errorCode 错误码，可到官网
                 *                  查看错误码对应的注释
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Logger.i(errorCode.getMessage());
                }
            });
        }
    }
}
