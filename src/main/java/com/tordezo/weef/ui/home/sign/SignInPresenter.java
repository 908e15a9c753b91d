/*
 * Presenter for the sign-in screen. It passes reminder settings to a SignInModel and starts the
 * rank and shop screens from its context. The model is created in initDataModel, so that must run
 * before setNotification.
 */
package com.tordezo.weef.ui.home.sign;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.model.ISignInData;
import com.tordezo.weef.model.impl.SignInModel;
import com.tordezo.weef.ui.home.rank.RankActivity;
import com.tordezo.weef.ui.home.shop.ShopActivity;

public class SignInPresenter extends BasePresenter<ISignInView> implements ISignInPresenter {

    /**
     * Null until initDataModel runs.
     */
    private ISignInData iSignInData;

    public SignInPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iSignInData = new SignInModel();
    }

    @Override
    public void setNotification(int isOn, String triggerTime) {
        // SignInActivity calls this with isOn 1 and "date time", or with 0 and an empty string.
        // Every callback is empty, so the view never hears whether the call succeeded.
        iSignInData.openNotification(isOn, triggerTime, new ICallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void gotoRank() {
        // Starts the screen with the context given to the constructor.
        RankActivity.startRankActivity(context);
    }

    @Override
    public void gotoShop() {
        ShopActivity.startShopActivity(context);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
