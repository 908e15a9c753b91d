package com.tordezo.baselib.util;

import android.content.Context;

public class MobileInfoUtil {

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
