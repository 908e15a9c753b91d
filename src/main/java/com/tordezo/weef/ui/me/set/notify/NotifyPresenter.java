/*
 * Loads and updates notification switch states for NotifyActivity. getNotifyStatus fetches a
 * NotifyStatusBean through the UserModel created in initDataModel and hands its four statuses to
 * the view. setNotifyStatus sends one switch change with an empty callback, while the chat switch
 * is kept only in SPManager.
 */
package com.tordezo.weef.ui.me.set.notify;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.NotifyStatusBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.utils.SPManager;

public class NotifyPresenter extends BasePresenter<INotifyView> implements INotifyPresenter {

    /**
     * Type codes passed to setNotifyStatus; NotifyActivity's toggles send favour 1 through fans 4.
     */
    public static final int NOTIFY_TYPE_FAVOUR = 1;
    public static final int NOTIFY_TYPE_COMMENT = 2;
    public static final int NOTIFY_TYPE_VISITOR = 3;
    public static final int NOTIFY_TYPE_FANS = 4;
    public static final int NOTIFY_TYPE_PERSONAL = 5;
    private IUserData iUserData;

    public NotifyPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iUserData = new UserModel();
    }

    @Override
    public void setNotifyStatus(int type, int status) {
        // All four callback methods are empty, so the screen is not told whether the change was
        // saved.
        iUserData.setNotifyStatus(type, status,new ICallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void setIMStatus(int status) {
        // Status 1 is stored as true, and any other value as false.
        SPManager.putChatStatus(status == 1);
    }

    @Override
    public void getNotifyStatus() {
        iUserData.getNotifyStatus(new IDataCallBack<NotifyStatusBean>() {
            @Override
            public void onSuccess(NotifyStatusBean notifyStatusBean) {
                // The null check skips the update when no view is attached at the time the
                // response arrives.
                if (getView() != null){
                    getView().updateNotifyStatus(notifyStatusBean.getLikeStatus(),notifyStatusBean.getCommentStatus(),notifyStatusBean.getVisitorStatus(),notifyStatusBean.getNewFollowerStatus());
                }
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}
