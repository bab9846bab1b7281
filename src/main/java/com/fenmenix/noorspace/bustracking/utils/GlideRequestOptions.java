/*
 * Glide request options with the same self-typed chaining as GlideRequestBuilder: each override
 * calls the base option and returns the result as GlideRequestOptions. GlideRequests wraps any
 * plain options in this class through apply before storing them.
 */
package com.fenmenix.noorspace.bustracking.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;

@SuppressWarnings("deprecation")
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    /**
     * After lock, Glide refuses further changes to this instance; returning this keeps the app
     * type.
     */
    @Override
    public GlideRequestOptions lock() {

        super.lock();
        return this;
    }

    @Override
    public GlideRequestOptions centerCrop() {

        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions fitCenter() {

        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public GlideRequestOptions centerInside() {

        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public GlideRequestOptions dontAnimate() {

        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {

        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * The resource shown when the load fails.
     */
    @Override
    public GlideRequestOptions error(int errorId) {

        return (GlideRequestOptions) super.error(errorId);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {

        return (GlideRequestOptions) super.override(width, height);
    }

    /**
     * Copies the options set in the argument onto this instance; GlideRequests uses this to turn
     * plain options into this class.
     */
    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {

        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {

        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {

        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions format(com.bumptech.glide.load.DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @Override
    public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {

        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {

        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions decode(Class<?> decodeClass) {

        return (GlideRequestOptions) super.decode(decodeClass);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {

        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {

        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    /**
     * The copy can be changed, even when this instance is locked, without affecting this one.
     */
    @Override
    public GlideRequestOptions clone() {

        return (GlideRequestOptions) super.clone();
    }
}
