/*
 * Glide request manager for the app. It hands out GlideRequestBuilder instead of Glide's plain
 * builder and keeps its default options as GlideRequestOptions. AppSharedMethods.loadImage reaches
 * it through GlideHelper and starts each chain with loadUrl.
 */
package com.fenmenix.noorspace.bustracking.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

@SuppressWarnings({"unchecked", "deprecation"})
public class GlideRequests extends RequestManager {

  public GlideRequests(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
      com.bumptech.glide.manager.RequestManagerTreeNode requestManagerTreeNode, Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  @Override
  protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {

    // Wrap plain options so the app's options type is always applied
    if (!(options instanceof GlideRequestOptions))
      options = new GlideRequestOptions().apply(options);
    super.setRequestOptions(options);
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
    // Returning the app builder here makes the base asBitmap, asDrawable and load calls yield
    // GlideRequestBuilder, so the casts below hold.
    return new GlideRequestBuilder<ResourceType>(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {

    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {

    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  public GlideRequestBuilder<Drawable> loadDrawable(Drawable resourceParam) {
    return (GlideRequestBuilder<Drawable>) super.load(resourceParam);
  }
  // Loads from a URL string, typed as a Drawable builder, so options such as placeholder chain on
  // without casts.
  public GlideRequestBuilder<Drawable> loadUrl(String urlParam) {
    return (GlideRequestBuilder<Drawable>) super.load(urlParam);
  }
}
