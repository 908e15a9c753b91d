package com.tordezo.baselib.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {

    /**
     * 当前应用的版本名，如 1.2.1
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
