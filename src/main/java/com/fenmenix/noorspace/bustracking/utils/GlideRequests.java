package com.fenmenix.noorspace.bustracking.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b.a.a.o;

@SuppressWarnings({"unchecked", "deprecation"})
public class GlideRequests extends o {

  public GlideRequests(b.a.a.e_2 glide, b.a.a.c.i lifecycle,
      b.a.a.c.o requestManagerTreeNode, Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  @Override
  protected void a(b.a.a.f.f_2 options) {

    // Wrap plain options so the app's options type is always applied
    if (!(options instanceof GlideRequestOptions))
      options = new GlideRequestOptions().a(options);
    super.a(options);
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
    return new GlideRequestBuilder<ResourceType>(d, this, resourceClass, e);
  }

  @Override
  public GlideRequestBuilder<Bitmap> c() {

    return (GlideRequestBuilder<Bitmap>) super.c();
  }

  @Override
  public GlideRequestBuilder<Drawable> d() {

    return (GlideRequestBuilder<Drawable>) super.d();
  }

  public GlideRequestBuilder<Drawable> loadDrawable(Drawable resourceParam) {
    return (GlideRequestBuilder<Drawable>) super.d(resourceParam);
  }
  public GlideRequestBuilder<Drawable> loadUrl(String urlParam) {
    return (GlideRequestBuilder<Drawable>) super.a(urlParam);
  }
}
