package com.tordezo.weef.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.danikula.videocache.HttpProxyCacheServer;
import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.weef.BuildConfig;
import com.tordezo.weef.broadcast.MyReceiveMessageListener;
import com.tordezo.weef.event.AdvertisingMessageEvent;
import com.tordezo.weef.rong.MyExtensionModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 Application：初始化网络、图片、融云，回到前台时展示开屏广告
 */
public class BaseApp extends Application {

    private static Context sContext;
    private static HttpProxyCacheServer proxy;
    /** 打开中的 H5 页面 */
    public static List<Activity> h5List = new ArrayList<>();
    /** 需要被消息刷新的页面，key 见 Constant.MESSAGE_FRAGMENT */
    public static Map<String, BaseFragment> fragment = new HashMap<>();
    public static long todayUpdateSectionId;

    /** 处于前台的 Activity 数 */
    private int startedCount;
    private boolean wasInBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        BaseHttpUtil.getInstance().init(this);
        GlideUtil.init(BuildConfig.RESOURCE_URL);
        if (getApplicationInfo().packageName.equals(getCurProcessName(this))) {
            RongIM.init(this);
            RongIMClient.setOnReceiveMessageListener(new MyReceiveMessageListener());
            setMyExtensionModule();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // 从后台回到前台时重新展示广告
                if (startedCount++ == 0 && wasInBackground) {
                    wasInBackground = false;
                    EventBus.getDefault().post(new AdvertisingMessageEvent());
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedCount == 0 && !activity.isChangingConfigurations()) {
                    wasInBackground = true;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * 用去掉文件插件的扩展模块替换默认模块
     */
    private void setMyExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof io.rong.imkit.DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
        }
        if (defaultModule != null) {
            RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
        }
        RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
    }

    public static Context getsContext() {
        return sContext;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
