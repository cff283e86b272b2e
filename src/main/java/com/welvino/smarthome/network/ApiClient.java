/*
 * Holds process-wide network settings and hands out Retrofit services. All services share one
 * lazily built OkHttpClient with the auth interceptor, a response cache and fixed timeouts. init
 * must run before the first service is created, because appId and the cache are read only when
 * that client is built; later init calls do not reach it. setBaseUrl must also come before
 * createService, which reads the current base URL on every call.
 */
package com.welvino.smarthome.network;

import android.content.Context;
import android.support.annotation.NonNull;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public class ApiClient {
    private static String baseUrl;
    /**
     * volatile lets the double-checked creation below publish a fully built client to other
     * threads.
     */
    private static volatile OkHttpClient okHttpClient = null;
    private static Cache cache;
    private static String appId;

    /**
     * 需要在程序启动的时候调用，可以放在Application中。
     *
     * @param context 上下文
     * @param keyId   请求头中的appId
     */
    public static void init(@NonNull Context context, String keyId) {
        // The cache lives in the application's cache directory, limited to 10 * 1024 * 1024 =
        // 10,485,760 bytes.
        cache = new Cache(context.getApplicationContext().getCacheDir(), 10 * 1024 * 1024); // 10M
        appId = keyId;
    }

    /**
     * 设置所有请求的baseUrl
     */
    public static void setBaseUrl(String baseUrl) {
        ApiClient.baseUrl = baseUrl;
    }

    private static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (ApiClient.class) {
                // This second check inside the lock ensures that two threads racing past the first
                // check build only one client.
                if (okHttpClient == null) {
                    // Connecting may take up to 30 seconds, and each read or write up to 10. The
                    // interceptor sees every request, including cache-only ones.
                    okHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(new AuthInterceptor(appId))
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .cache(cache)
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    public static <T> T createService(Class<T> clazz) {
        // A new Retrofit is built on each call, but all of them share one client, so the cache and
        // connection pool are common. Retrofit rejects a null base URL and one whose path does not
        // end in '/'.
        Retrofit retrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        return retrofit.create(clazz);
    }

    public static <T> T createServiceWithUrl(Class<T> clazz, String url) {
        // Works like createService but with an explicit base URL, and leaves the stored baseUrl
        // unchanged.
        Retrofit retrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        return retrofit.create(clazz);
    }
}
