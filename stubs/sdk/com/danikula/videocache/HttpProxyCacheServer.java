// Stand-in for AndroidVideoCache's com.danikula.videocache.HttpProxyCacheServer (not served by the
// registries here). It runs no local proxy: each video that getProxyUrl is asked for is fetched once,
// in the background, into video-cache/ of the app's cache dir, under a ".download" name until the
// whole video is there. getProxyUrl gives the kept file's path once it is kept and the source url
// until then, isCached says whether it is kept, and the CacheListeners registered for a url are told
// (file, url, 100) on the main thread when it is kept.
package com.danikula.videocache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {

    private final File dir;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService fetcher = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "video-cache");
        thread.setDaemon(true);
        return thread;
    });
    /** The urls being fetched or kept. */
    private final Set<String> asked = Collections.synchronizedSet(new HashSet<>());
    /** Touched on the main thread only. */
    private final Map<String, List<CacheListener>> listeners = new HashMap<>();

    public HttpProxyCacheServer(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        File file = file(url);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        if (asked.add(url)) {
            fetcher.execute(() -> fetch(url, file));
        }
        return url;
    }

    public boolean isCached(String url) {
        return file(url).exists();
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
        List<CacheListener> forUrl = listeners.get(url);
        if (forUrl == null) {
            forUrl = new ArrayList<>();
            listeners.put(url, forUrl);
        }
        forUrl.add(cacheListener);
    }

    public void unregisterCacheListener(CacheListener cacheListener, String url) {
        List<CacheListener> forUrl = listeners.get(url);
        if (forUrl != null) {
            forUrl.remove(cacheListener);
        }
    }

    public void unregisterCacheListener(CacheListener cacheListener) {
        for (List<CacheListener> forUrl : listeners.values()) {
            forUrl.remove(cacheListener);
        }
    }

    private File file(String url) {
        return new File(dir, UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString());
    }

    private void fetch(String url, File file) {
        File part = new File(dir, file.getName() + ".download");
        try {
            dir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (Thread.interrupted()) {
                        throw new InterruptedIOException();
                    }
                    out.write(buffer, 0, n);
                }
            }
            long length = connection.getContentLengthLong();
            if ((length >= 0 && part.length() != length) || !part.renameTo(file)) {
                throw new IOException("not kept: " + url);
            }
            main.post(() -> {
                List<CacheListener> forUrl = listeners.get(url);
                if (forUrl != null) {
                    for (CacheListener listener : new ArrayList<>(forUrl)) {
                        listener.onCacheAvailable(file, url, 100);
                    }
                }
            });
        } catch (IOException e) {
            part.delete();
            asked.remove(url); // fetched again when next asked for
        }
    }
}
