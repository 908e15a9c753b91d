/*
 * Loads another user's profile and carries out follow, navigation, chat and remark actions for it,
 * reporting results through the attached view. The loaded profile is cached in bean, which gates
 * the follow actions and takes the new follow status after each successful request. userId is set
 * by the screen and used for navigation, chat and remarks. The request callbacks act only on
 * success; begin, error and finish are empty.
 */
package com.tordezo.weef.ui.others;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.follow.FollowActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.utils.SPManager;

import io.rong.imkit.RongIM;

public class OthersPresenter extends BasePresenter<IOthersView> implements IOthersPresenter {
    /**
     * Null until the first profile load succeeds; showFollowTip and follow return early while it
     * is null.
     */
    private UserBean bean = null;
    private IUserData iUserData;
    /**
     * Used by navigation, chat and remark calls, while follow uses bean.getId() instead.
     */
    private long userId;

    public OthersPresenter(Context context) {
        super(context);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void initDataModel() {
        // Every data request goes through the model created here.
        iUserData = new UserModel();
    }

    @Override
    public void getOtherHomeData(String id) {
        iUserData.getUserInfo(id, new IDataCallBack<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                // The bean is cached even when no view is attached, so a later follow still has
                // it.
                bean = userBean;
                if (getView() != null) {
                    getView().bindFragment(userBean);
                }
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public void showFollowTip() {
        if (bean == null) {
            return;
        }
        // Status 1 or 2 asks for confirmation first; any other status, including 0, follows
        // straight away.
        if (bean.getFollowStatus() == 1 || bean.getFollowStatus() == 2) {
            getView().showUnFollowTip();
        } else {
            follow();
        }
    }

    @Override
    public void follow() {
        if (bean == null) {
            return;
        }
        // Status 0 sends type 1, and any other status sends type 0. For example, status 2 sends 0.
        int type = 0;
        if (bean.getFollowStatus() == 0) {
            type = 1;
        } else {
            type = 0;
        }
        iUserData.follow(bean.getId(), type, new IDataCallBack<FollowStatusBean>() {
            @Override
            public void onSuccess(FollowStatusBean bean2) {
                // The status returned by the server replaces the cached one, so the next tap
                // chooses its type from it.
                bean.setFollowStatus(bean2.getFollowStatus());
                if (getView() != null) {
                    getView().updateFollowStatus(bean2.getFollowStatus());
                }
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void gotoFollow() {
        // Mode 3 is passed here and mode 4 in gotoFans, both with the same user id.
        FollowActivity.startMyFollowActivity(context, 3, String.valueOf(userId));
    }

    @Override
    public void gotoFans() {
        FollowActivity.startMyFollowActivity(context, 4, String.valueOf(userId));
    }

    @Override
    public void gotoChat() {
        // Without a login, the login screen opens instead of the chat.
        if (SPManager.getLogin()) {
            RongIM.getInstance().setMessageAttachedUserInfo(true);
            // The chat targets userId. The nickname is passed only once bean has loaded.
            RongIM.getInstance().startPrivateChat(context, String.valueOf(userId), bean != null ? bean.getNickname() : "");
        } else {
            LoginActivity.startLoginActivity(context, true);
        }
    }

    @Override
    public void setRemarkName(String remarkName) {
        // The view shows the new remark only after the request succeeds.
        iUserData.setRemarkName(String.valueOf(userId), remarkName, new ICallBack() {
            @Override
            public void onSuccess() {
                if (getView() != null) {
                    getView().updateName(remarkName);
                }
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void gotoHome() {
        MainActivity.startMainActivity(context, 0);
    }

    @Override
    public void gotoVip() {
        VipActivity.startVipActivity(context);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
