package com.welvino.smarthome.network;

import android.content.Context;
import android.support.annotation.NonNull;

import c.c_2;
import c.x;

import e.a.a.h;
import e.n;

import java.util.concurrent.TimeUnit;

/**
 * Holds one shared client for all services; init must run before the first createService.
 */
public class ApiClient {
    private static String baseUrl;
    private static volatile x okHttpClient = null;
    private static c_2 cache;
    private static String appId;

    /**
     * 需要在程序启动的时候调用，可以放在Application中。
     *
     * @param context 上下文
     * @param keyId   请求头中的appId
     */
    public static void init(@NonNull Context context, String keyId) {
        // 10 * 1024 * 1024 = 10485760 bytes.
        cache = new c_2(context.getApplicationContext().getCacheDir(), 10 * 1024 * 1024); // 10M
        // Read only when the client is first built; calling init again after that does not change
        // the client's appId or cache.
        appId = keyId;
    }

    /**
     * 设置所有请求的baseUrl
     */
    public static void setBaseUrl(String baseUrl) {
        ApiClient.baseUrl = baseUrl;
    }

    private static x getOkHttpClient() {
        // Double-checked locking on a volatile field: the client is built at most once and shared
        // by all services.
        if (okHttpClient == null) {
            synchronized (ApiClient.class) {
                if (okHttpClient == null) {
                    okHttpClient = new x.a_2()
                            .a(new AuthInterceptor(appId))
                            .a(30, TimeUnit.SECONDS)
                            .b(10, TimeUnit.SECONDS)
                            .c(10, TimeUnit.SECONDS)
                            .a(cache)
                            .a();
                }
            }
        }
        return okHttpClient;
    }

    public static <T> T createService(Class<T> clazz) {
        // A new instance is built per call, but all of them share the single client.
        n retrofit = new n.a_2()
                .a(getOkHttpClient())
                .a(baseUrl)
                .a(h.a())
                .a(e.b.a.a_2.a())
                .a();

        return retrofit.a(clazz);
    }

    /**
     * Same as createService but with the given url; the stored baseUrl is not used.
     */
    public static <T> T createServiceWithUrl(Class<T> clazz, String url) {
        n retrofit = new n.a_2()
                .a(getOkHttpClient())
                .a(url)
                .a(h.a())
                .a(e.b.a.a_2.a())
                .a();
        return retrofit.a(clazz);
    }
}
