// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI. Umeng routes the result of a platform
// app back through onActivityResult; the stand-in ShareAction opens no platform app and reports its
// result itself, so no result comes back this way and onActivityResult has nothing to route.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
