package com.tordezo.weef.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in an app market so the user can rate it.
 */
public class MarketUtil {

    /**
     * Uses the market:// link when some market app can open it, otherwise the store's web page in
     * the browser.
     */
    public static void openBrowser(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        context.startActivity(intent);
    }
}
