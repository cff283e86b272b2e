package com.welvino.smarthome.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * RequestBuilder whose named methods return GlideRequest, so a chain keeps its TranscodeType. The
 * single-letter overrides forward to the named methods, which call super to avoid calling back
 * into the overrides.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(float f) {
        return thumbnail(f);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable Drawable drawable) {
        return load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable RequestListener requestListener) {
        return listener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@NonNull RequestOptions o) {
        return apply(o);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable File file) {
        return load(file);
    }

    /**
     * The Integer is a drawable or raw resource id, as the annotations state.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@DrawableRes @Nullable @RawRes Integer integer) {
        return load(integer);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable Object o) {
        return load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable String string) {
        return load(string);
    }

    /**
     * Both copy paths go through clone2, so the copy is still a GlideRequest.
     */
    @Override
    @CheckResult
    public RequestBuilder b() {
        return clone2();
    }

    @Override
    @CheckResult
    public Object clone() {
        return clone2();
    }

    /**
     * Package-private, so instances come from GlideRequests.as.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClazz, @NonNull Context context) {
        super(glide, requestManager, transcodeClazz, context);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest) super.a(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest) super.a(listener);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest) super.a(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest) super.a(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest) super.a(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest) super.a(file);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer integer) {
        return (GlideRequest) super.a(integer);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull RequestOptions o) {
        return (GlideRequest) super.a(o);
    }

    // Reuse the current options when they already are GlideRequestOptions, otherwise wrap them
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).diskCacheStrategy(strategy);
        } else {
            b = new GlideRequestOptions().apply(b).diskCacheStrategy(strategy);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).error(resourceId);
        } else {
            b = new GlideRequestOptions().apply(b).error(resourceId);
        }
        return this;
    }

    /**
     * Uses the same reuse-or-wrap step as diskCacheStrategy. The options-changing methods here
     * update this builder and return this, not a new builder. Earlier references to it therefore
     * see the change.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).centerCrop();
        } else {
            b = new GlideRequestOptions().apply(b).centerCrop();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fitCenter() {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).fitCenter();
        } else {
            b = new GlideRequestOptions().apply(b).fitCenter();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).circleCrop();
        } else {
            b = new GlideRequestOptions().apply(b).circleCrop();
        }
        return this;
    }

    /**
     * Throws ClassCastException if the base copy is not a GlideRequest.
     */
    @CheckResult
    public GlideRequest<TranscodeType> clone2() {
        return (GlideRequest) super.b();
    }
}
