/*
 * Performs the settings screen's work and pushes results back to ISettingView. It keeps the play
 * flag and login state in SPManager, measures and deletes two cache directories, and logs out
 * through a LoginModel. That model is created in initDataModel, which therefore has to have run
 * before exit is called. Navigation to the notification or login screen goes through the
 * presenter's stored context.
 */
package com.tordezo.weef.ui.me.set;

import android.content.Context;
import android.util.Log;

import com.tordezo.baselib.persistence.FileUtil;
import com.tordezo.baselib.util.FileSizeUtil;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.constant.Constant;
import com.tordezo.weef.model.ILoginData;
import com.tordezo.weef.model.impl.LoginModel;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.set.notify.NotifyActivity;
import com.tordezo.weef.utils.SPManager;
import com.igexin.sdk.PushManager;

import io.rong.imkit.RongIM;

public class SettingPresenter extends BasePresenter<ISettingView> implements ISettingPresenter {

    private ILoginData iLoginData;
    public SettingPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iLoginData = new LoginModel();
    }

    @Override
    public void setWifiPlay(boolean b) {
        SPManager.putNoWIFIPlay(b);
    }

    @Override
    public void calculateCache() {
        //计算缓存大小
        long dubFileSize = FileSizeUtil.getDirSize(Constant.DUB_FILE_PATH);
        Log.i("Cache", "calculateCache: dubFile:" + dubFileSize);
        long videoFileSize = FileSizeUtil.getDirSize(Constant.CACHE_FILE_PATH);
        Log.i("Cache", "calculateCache: videoFile:" + videoFileSize);
        // The two directory sizes are summed in bytes before formatting: for example, 1,048,576
        // bytes of dub files plus 524,288 of video cache gives 1,572,864.
        long size = dubFileSize + videoFileSize;
        String s = FileSizeUtil.FormetFileSize(size);
        getView().setCacheSize(s);
    }

    @Override
    public void gotoNotify() {
        // Notification settings open only when a login is stored; otherwise the login screen
        // starts, with true passed here and false after logout.
        if (SPManager.getLogin()){
            NotifyActivity.startNotifyActivity(context);
        }else {
            LoginActivity.startLoginActivity(context,true);
        }

    }

    @Override
    public void clearCache() {
        //移除缓存
        FileUtil.deleteDir(Constant.DUB_FILE_PATH);
        FileUtil.deleteDir(Constant.CACHE_FILE_PATH);
        // Once both directories are deleted, the view gets an empty string rather than a
        // recomputed size.
        getView().setCacheSize("");
    }

    @Override
    public void exit() {
        // Local logout happens only in onSuccess; if the request fails, the login flag, the token
        // and the other stored data stay as they were.
        iLoginData.exit(SPManager.getToken(),new ICallBack() {
            @Override
            public void onSuccess() {
                SPManager.putLogin(false);
                SPManager.putToken("");
                RongIM.getInstance().logout();
                // The alias is unbound using the current user id, so this call must run before
                // that id is reset to 0 on the next line.
                PushManager.getInstance().unBindAlias(context, String.valueOf(SPManager.getCurrentUserId()), false);
                SPManager.putCurrentUserId(0L);
                SPManager.removeSearchHistory();
                SPManager.putUploadContactsTime(0L);
                SPManager.removeVipInfo();
                LoginActivity.startLoginActivity(context,false);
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
