/*
 * Subclass of Glide's RequestOptions whose setters return GlideRequestOptions, so a chain of
 * option calls keeps this type. Each setter calls the RequestOptions method and casts the result.
 * clone and copy make sure any copy Glide makes is also of this class, which keeps those casts
 * valid. GlideRequest and GlideRequests turn plain RequestOptions into this type with apply.
 */
package com.welvino.smarthome.glide;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions whose named methods return GlideRequestOptions, so a chain keeps this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // Routed to copy, so both names return a GlideRequestOptions.
        return copy();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        // The annotation limits the factor to the range 0 to 1. For example, 0.5 loads the image
        // at half the target width and height.
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions skipMemoryCache(boolean skip) {
        // Passing true makes this load bypass the memory cache.
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions placeholder(@DrawableRes int placeholderId) {
        return (GlideRequestOptions) super.placeholder(placeholderId);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions error(@DrawableRes int errorId) {
        return (GlideRequestOptions) super.error(errorId);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions dontAnimate(boolean dontAnimate) {
        // Only true turns animation off. false returns these options unchanged and does not
        // re-enable anything set earlier.
        return (GlideRequestOptions) (dontAnimate ? super.dontAnimate() : this);
    }


    @CheckResult
    @NonNull
    public final GlideRequestOptions override(int width, int height) {
        // Sets a fixed target size in pixels, used in place of the view's size.
        return (GlideRequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions transform(@NonNull Transformation transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @CheckResult
    public final GlideRequestOptions copy() {
        // Object cloning keeps the runtime class, so the cast to this type holds.
        return (GlideRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    public final <T> GlideRequestOptions setOption(@NonNull Option<T> option, @NonNull T value) {
        // Renamed wrapper for set. It stores one option value under the given Option key.
        return (GlideRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions resourceClass(@NonNull Class<?> resourceClass) {
        // Renamed wrapper for decode, which sets the class the resource is decoded into.
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        // Starts from empty options and adds the single bitmap transformation.
        return new GlideRequestOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions circleCrop() {
        // Crops the image to a circle. ImageLoader applies it after centerCrop or fitCenter.
        return (GlideRequestOptions) super.circleCrop();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions apply(@NonNull RequestOptions o) {
        // Merges the settings of o into these options and returns them cast back to this type.
        return (GlideRequestOptions) super.apply(o);
    }

    @NonNull
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }
}
