/*
 * Glide request builder whose option methods return GlideRequestBuilder instead of the base type.
 * A chain such as loadUrl, placeholder, addListener, into therefore keeps the app's type
 * throughout. Each override calls the base method and casts the returned builder back, while
 * listener and load return this directly. GlideRequests.as creates the instances, and no state is
 * added beyond Glide's own.
 */
package com.fenmenix.noorspace.bustracking.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

@SuppressWarnings("deprecation")
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  /**
   * Arguments pass straight to Glide's builder; GlideRequests.as supplies them from the manager.
   */
  GlideRequestBuilder(
      com.bumptech.glide.Glide glide,
      RequestManager requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * The cast relies on the base method returning a builder of this class, as every override below
   * does.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> centerCrop() {

    return (GlideRequestBuilder) super.centerCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> fitCenter() {

    return (GlideRequestBuilder) super.fitCenter();
  }
  @Override
  public GlideRequestBuilder<TranscodeType> centerInside() {

    return (GlideRequestBuilder) super.centerInside();
  }

  /**
   * Glide rejects a multiplier outside 0 to 1; for example, 0.5 loads the image at half the target
   * size.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {

    return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier);
  }

  /**
   * The resource is shown in the view until the load finishes; loadImage passes its
   * placeHolderResId here.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(int placeholderResourceId) {

    return (GlideRequestBuilder) super.placeholder(placeholderResourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {

    return (GlideRequestBuilder) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {

    return (GlideRequestBuilder) super.placeholder(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {

    return (GlideRequestBuilder) super.apply(options);
  }

  /**
   * Unlike addListener, this replaces any listener added earlier with the given one.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {

    super.listener(requestListener);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> priority(Priority priority) {

    return (GlideRequestBuilder) super.priority(priority);
  }
  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {

    return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {

    return (GlideRequestBuilder) super.downsample(downsampleStrategy);
  }


  @Override
  public GlideRequestBuilder<TranscodeType> format(com.bumptech.glide.load.DecodeFormat format) {

    return (GlideRequestBuilder) super.format(format);
  }

  /**
   * Sets one typed decode option; Y ties the value to the option's declared type.
   */
  @Override
  public <Y> GlideRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {

    return (GlideRequestBuilder) super.set(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {

    return (GlideRequestBuilder) super.transform(transformation);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {

    return (GlideRequestBuilder) super.decode(resourceClass);
  }

  /**
   * Returning this keeps the app type without a cast; the String overload below does the same.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> load(Object model) {

    super.load(model);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String url) {

    super.load(url);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {

    return (GlideRequestBuilder) super.skipMemoryCache(flag);
  }

  /**
   * Appends to the existing listeners, so loadImage's HideViewOnLoadListener runs alongside any
   * listener already set.
   */
  public GlideRequestBuilder<TranscodeType> addListener(
      com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }
  /**
   * With true, the load fails instead of fetching when the image is not already cached.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {

    return (GlideRequestBuilder) super.onlyRetrieveFromCache(flag);
  }

  /**
   * clone keeps the runtime class, so the copy is a GlideRequestBuilder and can be changed without
   * affecting this one.
   */
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {

    return (GlideRequestBuilder) super.clone();
  }
}
