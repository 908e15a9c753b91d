// Stand-in for RongCloud IMKit's io.rong.imkit.RongContext: holds the user-info cache that
// RongIM.refreshUserInfoCache fills and getUserInfoFromCache reads.
package io.rong.imkit;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

public class RongContext {

    private static final RongContext INSTANCE = new RongContext();

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    public static RongContext getInstance() {
        return INSTANCE;
    }

    /** The cached info of userId, or null when none was put. */
    public UserInfo getUserInfoFromCache(String userId) {
        synchronized (userInfoCache) {
            return userInfoCache.get(userId);
        }
    }

    void putUserInfo(UserInfo userInfo) {
        synchronized (userInfoCache) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }
}
