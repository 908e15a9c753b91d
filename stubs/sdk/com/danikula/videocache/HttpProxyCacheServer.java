// Stand-in for AndroidVideoCache's com.danikula.videocache.HttpProxyCacheServer (not served by the
// registries here). Pass-through only: the app plays whatever getProxyUrl returns and only logs the
// cache state, so no local proxy or cache is run. getProxyUrl returns the url unchanged, isCached is
// always false, and since nothing is ever cached no CacheListener is ever called, so registering
// and unregistering one keep nothing.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public boolean isCached(String url) {
        return false;
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
    }

    public void unregisterCacheListener(CacheListener cacheListener) {
    }
}
