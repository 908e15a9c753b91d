package com.tordezo.baselib.net.download;

import com.tordezo.weef.BuildConfig;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit of its own for file downloads: the body is streamed raw, for the caller to write to
 * disk.
 */
public class DownloadRetrofit {
    private static Retrofit retrofit;
    private static String baseUrl;

    interface DownloadApi {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    public static Observable<ResponseBody> downloadFile(String url) {
        return getRetrofit().create(DownloadApi.class).download(url);
    }

    /**
     * Same base URL rule as GlobalBaseHttp (absolute urls ignore it).
     */
    private static synchronized Retrofit getRetrofit() {
        String url = System.getProperty("weef.base_url", BuildConfig.BASE_URL);
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
