package com.tordezo.baselib.util;

import android.widget.Toast;

import com.tordezo.baselib.net.BaseHttpUtil;

/**
 * Toasts on the Application context (set by BaseApp through BaseHttpUtil.init); call on the main
 * thread.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(BaseHttpUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(BaseHttpUtil.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
