/*
 * Singleton entry point for the networking layer: it stores the Application once through init. It
 * forwards API creation, global configuration, request cancellation and file downloads to
 * GlobalBaseHttp, BaseHttpManager and DownloadRetrofit.
 */
package com.tordezo.baselib.net;

import android.app.Application;
import android.content.Context;

import com.tordezo.baselib.net.download.DownloadRetrofit;
import com.tordezo.baselib.net.http.GlobalBaseHttp;
import com.tordezo.baselib.net.manage.BaseHttpManager;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class BaseHttpUtil {
    private static BaseHttpUtil instance;
    private static Application context;

    /**
     * 创建实例，单例模式
     */
    public static BaseHttpUtil getInstance() {
        // Double-checked locking: the outer check skips the lock once created, and the inner one
        // stops two threads that both passed the outer check from each constructing an instance.
        if (instance == null) {
            synchronized (BaseHttpUtil.class) {
                if (instance == null) {
                    instance = new BaseHttpUtil();
                }
            }
        }

        return instance;
    }

    public static <K> K createApi(Class<K> cls) {
        return GlobalBaseHttp.createGApi(cls);
    }

    /**
     * 初始化，用于获取Application对象
     */
    public BaseHttpUtil init(Application application) {
        // Kept in a static field, so getContext returns it from anywhere after init and null
        // before.
        context = application;
        return this;
    }


    /**
     * 获取Context
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 定制全局配置
     */
    public GlobalBaseHttp config() {
        return GlobalBaseHttp.getInstance();
    }

    /**
     * 取消当前所有Http
     */
    public void removeAll() {
        BaseHttpManager.getInstance().removeAll();
    }

    /**
     * 取消指定tag的Http
     *
     * @param tag 请求的tag
     */
    public void cancel(String tag) {
        BaseHttpManager.getInstance().cancel(tag);
    }

    public static Observable<ResponseBody> downloadFile(String url) {
        return DownloadRetrofit.downloadFile(url);
    }

}
