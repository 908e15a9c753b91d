package com.tordezo.baselib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SystemAppUtil {
    private Context context;

    public SystemAppUtil(Context context) {
        this.context = context;
    }

    /**
     * 打开本应用的系统设置页（权限在这里开启）
     */
    public void gotoPermissionPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
