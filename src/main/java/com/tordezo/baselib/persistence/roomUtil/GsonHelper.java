package com.tordezo.baselib.persistence.roomUtil;

import com.google.gson.Gson;

public class GsonHelper {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T toObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
