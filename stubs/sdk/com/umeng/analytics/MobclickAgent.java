// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (the served jar needs Umeng's
// common SDK, which no registry serves). Events go to Umeng's analytics server, and none exists
// here, so both calls are no-ops: nothing in the app reads events back.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }
}
