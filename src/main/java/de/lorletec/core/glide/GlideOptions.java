/*
 * Subclass of Glide's RequestOptions in which every chained setter returns GlideOptions instead of
 * the base type, so callers can keep chaining without casts. Each override only forwards to the
 * parent and casts its result; nothing is stored or computed here. The casts hold because the base
 * methods return this object, or a clone of it when autoClone is on, and cloning keeps the runtime
 * class. GlideRequests turns any plain RequestOptions it stores into an instance of this class.
 */
package de.lorletec.core.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {
    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> o) {
        // Copies the values explicitly set in o onto this instance, where they replace earlier
        // ones, and returns this instance.
        return (GlideOptions)super.apply(o);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions autoClone() {
        // After autoClone, a setter called on a locked instance works on a copy and returns that
        // copy, which is still a GlideOptions.
        return (GlideOptions)super.autoClone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerCrop() {
        return (GlideOptions)super.centerCrop();
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    public GlideOptions clone() {
        // Object cloning keeps the runtime class, so the copy is a GlideOptions as well, with its
        // own independent option values.
        return (GlideOptions)super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions)super.decode(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions)super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontAnimate() {
        return (GlideOptions)super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontTransform() {
        return (GlideOptions)super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions)super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions)super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions)super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions)super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions)super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions lock() {
        // Once locked, further setters on this same instance throw unless autoClone was set first;
        // clone gives an unlocked copy that can still change.
        return (GlideOptions)super.lock();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterCrop() {
        // Optional variants apply the crop only to resource types that have a matching
        // transformation and skip the rest instead of failing the load.
        return (GlideOptions)super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterInside() {
        return (GlideOptions)super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions)super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalFitCenter() {
        return (GlideOptions)super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int size) {
        // A single size means a square target, so override(100) asks for the same size as
        // override(100, 100).
        return (GlideOptions)super.override(size);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int width, int height) {
        return (GlideOptions)super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions)super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions)super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions)super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // The Option's type parameter ties the key to its value type, so a value of the wrong type
        // does not compile.
        return (GlideOptions)super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions)super.signature(key);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        // Scales the target size before decoding; for example 0.5 turns a 400x300 target into
        // 200x150. Glide accepts only values from 0 to 1.
        return (GlideOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions)super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions)super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // Transformations run in the given order, each working on the previous result. SafeVarargs
        // is allowed here only because the method is final.
        return (GlideOptions)super.transform(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions useAnimationPool(boolean isRequired) {
        return (GlideOptions)super.useAnimationPool(isRequired);
    }
}
