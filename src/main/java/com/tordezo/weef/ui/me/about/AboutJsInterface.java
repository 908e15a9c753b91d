/*
 * Exposes two actions to the about page's JavaScript. commentApp calls MarketUtil.openBrowser so
 * the user can rate the app. updateApp fetches the latest version from the server and compares it
 * part by part with the installed version name. It shows an update dialog when the server's
 * version is higher, and a toast when the server returns an empty version. The dialog is attached
 * through AboutUsActivity's fragment manager, so the context passed in must be that activity.
 */
package com.tordezo.weef.ui.me.about;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tordezo.baselib.util.PackageUtil;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.base.BaseJsInterface;
import com.tordezo.weef.bean.AppVersionBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IAppVersionData;
import com.tordezo.weef.model.impl.AppVersionModel;
import com.tordezo.weef.ui.dialog.AppUpdateDialogFragment;
import com.tordezo.weef.utils.MarketUtil;

public class AboutJsInterface extends BaseJsInterface implements IAboutJsInterface {

    IAppVersionData iAppVersionData = new AppVersionModel();

    public AboutJsInterface(Context context) {
        super(context);
    }

    @Override
    @JavascriptInterface
    public void commentApp() {
        MarketUtil.openBrowser(mContext);

    }

    @Override
    @JavascriptInterface
    public void updateApp() {
        iAppVersionData.getAppVersion(new IDataCallBack<AppVersionBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(AppVersionBean appVersionBean) {
                //后台返回的更新信息为空代表已更新到最新版本
                if (!TextUtils.isEmpty(appVersionBean.getVersion())) {
                    //后台返回的已由本地版本，说明需要更新
                    String localVersion = PackageUtil.getVersionName(mContext);
                    Log.i("localVersion", "onSuccess: " + localVersion);
                    // Both strings are split on dots, and major, minor, then patch are compared
                    // numerically, stopping at the first difference. For example, server 1.10.0
                    // against local 1.9.3 ties on 1, then 10 beats 9, so cmp is positive and the
                    // dialog opens. Both versions need at least three numeric parts. An equal or
                    // lower server version does nothing, not even a toast.
                    String[] arraySYS = appVersionBean.getVersion().split("\\.");
                    String[] arrayLOC = localVersion.split("\\.");
                    int cmp = Integer.valueOf(arraySYS[0]).compareTo(Integer.valueOf(arrayLOC[0]));
                    if (cmp == 0) cmp = Integer.valueOf(arraySYS[1]).compareTo(Integer.valueOf(arrayLOC[1]));
                    if (cmp == 0) cmp = Integer.valueOf(arraySYS[2]).compareTo(Integer.valueOf(arrayLOC[2]));
                    boolean SERVERSBIG = cmp > 0;
                    if (SERVERSBIG) {
                        showUpdateDialog(appVersionBean);
                    }
                } else {
                    ToastUtil.show("已更新到最新版本");
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    public void showUpdateDialog(AppVersionBean appVersionBean) {
        AppUpdateDialogFragment fragment = AppUpdateDialogFragment.newInstance(appVersionBean.getVersion(), appVersionBean.getContent(), appVersionBean.getIsForce());
        // Casts the context to AboutUsActivity to reach its fragment manager; any other context
        // type throws ClassCastException here.
        fragment.show(((AboutUsActivity) mContext).getSupportFragmentManager(), "AppVersionDialog");
    }
}
