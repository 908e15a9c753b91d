package com.tordezo.baselib.util;

import android.content.Context;

public class DensityUtils {

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
