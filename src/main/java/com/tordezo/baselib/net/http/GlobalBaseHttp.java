package com.tordezo.baselib.net.http;

import android.text.TextUtils;

import com.tordezo.weef.BuildConfig;
import com.tordezo.weef.utils.SPManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit: Gson bodies, RxJava2 Observables (a non-2xx reply errors with
 * retrofit2.HttpException), and the token in the WeToken header.
 */
public class GlobalBaseHttp {
    private static GlobalBaseHttp instance;
    private Retrofit retrofit;
    private String baseUrl;

    public static synchronized GlobalBaseHttp getInstance() {
        if (instance == null) {
            instance = new GlobalBaseHttp();
        }
        return instance;
    }

    public static <K> K createGApi(Class<K> cls) {
        return getInstance().getRetrofit().create(cls);
    }

    /**
     * The base URL is BuildConfig.BASE_URL unless the system property weef.base_url is set; it is
     * read here, so the Retrofit is rebuilt when the property changes.
     */
    private synchronized Retrofit getRetrofit() {
        String url = System.getProperty("weef.base_url", BuildConfig.BASE_URL);
        if (retrofit == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // 登录用户的token优先，未登录时用游客token
                        String token = SPManager.getToken();
                        if (TextUtils.isEmpty(token)) {
                            token = SPManager.getVisitorToken();
                        }
                        return chain.proceed(chain.request().newBuilder()
                                .header("WeToken", token)
                                .build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
