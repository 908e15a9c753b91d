package com.tordezo.baselib.net.manage;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * In-flight requests by tag, one per tag (a newer request replaces the older entry). The tag may
 * be null: every model returns null from setTag().
 */
public class BaseHttpManager {
    private static BaseHttpManager instance;
    private final Map<String, Disposable> disposables = new HashMap<>();

    public static synchronized BaseHttpManager getInstance() {
        if (instance == null) {
            instance = new BaseHttpManager();
        }
        return instance;
    }

    public synchronized void add(String tag, Disposable disposable) {
        disposables.put(tag, disposable);
    }

    /**
     * 取消指定tag的请求
     */
    public synchronized void cancel(String tag) {
        Disposable disposable = disposables.remove(tag);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 取消所有请求
     */
    public synchronized void removeAll() {
        for (Disposable disposable : disposables.values()) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
    }
}
