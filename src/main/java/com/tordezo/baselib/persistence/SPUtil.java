package com.tordezo.baselib.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tordezo.baselib.net.BaseHttpUtil;

import java.util.List;

/**
 * The app's SharedPreferences. Values are typed by the class of the value or default given:
 * String, Integer, Boolean or Long.
 */
public class SPUtil {
    private static SPUtil instance;
    private final Context context;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private SPUtil(Context context) {
        this.context = context;
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Uses the Application that BaseApp hands to BaseHttpUtil.init (a new one means a new
     * instance).
     */
    public static synchronized SPUtil getInstance() {
        Context context = BaseHttpUtil.getContext();
        if (instance == null || instance.context != context) {
            instance = new SPUtil(context);
        }
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    /**
     * 列表以json字符串保存
     */
    public <T> void putList(String key, List<T> list) {
        sp.edit().putString(key, gson.toJson(list)).apply();
    }

    /**
     * 没有保存过时返回null
     */
    public <T> List<T> getListData(String key, Class<T> cls) {
        String json = sp.getString(key, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public boolean hasKey(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
