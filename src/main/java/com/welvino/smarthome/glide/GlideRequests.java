/*
 * Request manager that hands out GlideRequest builders instead of plain RequestBuilders. as
 * creates those builders. The asBitmap, asGif, asDrawable and load overrides depend on the
 * superclass routing through as, which is what makes their casts hold. setRequestOptions keeps the
 * manager's default options as GlideRequestOptions, and the option shortcuts in GlideRequest then
 * reuse them.
 */
package com.welvino.smarthome.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        // The lifecycle lets the manager pause and resume its requests along with the owning
        // screen.
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceType) {
        // asBitmap, asGif and asDrawable in the superclass call this method, which is why their
        // results can be cast to GlideRequest.
        return new GlideRequest<>(this.glide, this, resourceType, this.context);
    }

    // Keep the manager's options as GlideRequestOptions
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Plain options are copied into a new GlideRequestOptions, so each request built later
            // starts from this subtype.
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest) super.asGif();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        // Each load overload builds a Drawable request and passes the model to it.
        return (GlideRequest) super.load(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest) super.load(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest) super.load(file);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer integer) {
        return (GlideRequest) super.load(integer);
    }

}
