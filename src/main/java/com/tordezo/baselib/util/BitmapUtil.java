package com.tordezo.baselib.util;

import android.graphics.Bitmap;

public class BitmapUtil {

    /**
     * 把图片缩放到指定宽高
     */
    public static Bitmap scaleBitmap(Bitmap src, int width, int height) {
        return Bitmap.createScaledBitmap(src, width, height, true);
    }
}
