/*
 * Sets up Glide for the app with a memory cache limited by size and with OkHttp as the loader for
 * network URLs.
 */
package com.welvino.smarthome.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

public class GlideAppModule extends AppGlideModule {

    /**
     * The limit is in bytes: 10 * 1024 * 1024 = 10,485,760. Once it is passed, the least recently
     * used images are evicted.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 10 MB memory cache
        builder.setMemoryCache(new LruResourceCache(10 * 1024 * 1024));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace removes the loaders already registered for GlideUrl to InputStream, so network
        // images are fetched through OkHttp.
        super.registerComponents(context, glide, registry);
        // Load network images through OkHttp
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
