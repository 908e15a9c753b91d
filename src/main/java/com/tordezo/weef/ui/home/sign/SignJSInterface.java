/*
 * Bridge object for the check-in page. Page scripts can call every method marked
 * @JavascriptInterface. Reminder calls hop onto the main thread before touching iSignInView, which
 * must be set through setiSignInView after construction. Navigation calls start activities
 * directly with mContext. gotoAlbum and gotoVideo carry no annotation, so page scripts cannot
 * reach them.
 */
package com.tordezo.weef.ui.home.sign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.base.BaseJsInterface;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.filter.FilterListActivity;
import com.tordezo.weef.ui.home.task.ITaskJsInterface;
import com.tordezo.weef.ui.home.task.TaskActivity;
import com.tordezo.weef.ui.me.detail.PersonalDetailActivity;
import com.tordezo.weef.ui.me.wallet.WalletActivity;
import com.tordezo.weef.ui.morefriends.MoreFriendsActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class SignJSInterface extends BaseJsInterface implements ISignJsInterface, ITaskJsInterface {

    /**
     * Stays null until setiSignInView is called; setNotificationStatus checks for that.
     */
    ISignInView iSignInView;
    /**
     * Each bridge gets its own UserModel, which gotoTodayUpdate uses to read the stored user.
     */
    IUserData iUserData = new UserModel();

    public void setiSignInView(ISignInView iSignInView) {
        this.iSignInView = iSignInView;
    }

    public SignJSInterface(Context context) {
        super(context);
    }

    @Override
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void setNotificationStatus(final String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getInt throws if "status" is missing or not a number, and the catch below then drops
            // the call. {"status":1} turns the toggle on, and any other number turns it off.
            final int status = jsonObject.getInt("status");
            Log.i("json", "setNotificationStatus: " + json + "," + Thread.currentThread());

            // Switch from the JS bridge thread to the main thread before touching views
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) {
                    // The single dummy value only carries the work over to the main thread; its
                    // content is ignored.
                    emitter.onNext(0);
                }
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            if (iSignInView != null) {
                                // hasTime is true here, so the activity only sets the toggle and
                                // arms its listener instead of opening the picker.
                                iSignInView.setNotification(status == 1, true);
                            }
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void openNotification() {
        // The dialog is shown on the main thread, not on the JS bridge thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> iSignInView.openTimeSelectDialog());
    }

    @Override
    @JavascriptInterface
    public void gotoExchangeList(String json) {
        // Stays empty when the JSON can't be parsed or has no "url", and ExchangeListActivity then
        // loads that empty address.
        String url = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            url = jsonObject.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ExchangeListActivity.startExchangeListActivity(mContext,url);
    }

    @Override
    @JavascriptInterface
    public void gotoSection() {
    }

    @Override
    public void gotoAlbum(String data) {

    }

    @Override
    public void gotoVideo(String data) {

    }

    @Override
    @JavascriptInterface
    public void gotoTodayUpdate() {
        // The stored user is read only to pass their level on; the list opens only in onSuccess.
        iUserData.getUserInfoFromDB(new IDataCallBack<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                // Opens the filter list for BaseApp.todayUpdateSectionId with a fixed title and
                // the user's level.
                FilterListActivity.startAlbumListActivity(mContext,
                        1,
                        BaseApp.todayUpdateSectionId,
                        "今日更新",
                        bean.getLevel());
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
    @JavascriptInterface
    public void gotoMyWallet() {
        WalletActivity.startWalletActivity(mContext);
    }

    @Override
    @JavascriptInterface
    public void gotoTask() {
        TaskActivity.startTaskActivity(mContext);
    }

    @Override
    @JavascriptInterface
    public void gotoUserEdit() {
        PersonalDetailActivity.startPersonalDetailActivity(mContext);
    }

    @Override
    @JavascriptInterface
    public void goHome() {
        // goHome and gotoDynamic open the same activity and differ only in the index passed, 0
        // here and 1 there.
        MainActivity.startMainActivity(mContext, 0);
    }

    @Override
    @JavascriptInterface
    public void gotoCheckIn() {
        SignInActivity.startSignInActivity(mContext);
    }

    @Override
    @JavascriptInterface
    public void gotoMoreFriend() {
        MoreFriendsActivity.startMoreFriendsActivity(mContext);
    }

    @Override
    @JavascriptInterface
    public void gotoDynamic() {
        MainActivity.startMainActivity(mContext, 1);
    }
}
