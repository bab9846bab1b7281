package com.fenmenix.noorspace.bustracking.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b.a.a.j;
import b.a.a.m;
import b.a.a.o;

import com.bumptech.glide.load.b.s;

@SuppressWarnings("deprecation")
public class GlideRequestBuilder<TranscodeType> extends m<TranscodeType> implements Cloneable {

  GlideRequestBuilder(
      b.a.a.e_2 glide,
      o requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> D() {

    return (GlideRequestBuilder) super.D();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> E() {

    return (GlideRequestBuilder) super.E();
  }
  @Override
  public GlideRequestBuilder<TranscodeType> F() {

    return (GlideRequestBuilder) super.F();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(float sizeMultiplier) {

    return (GlideRequestBuilder) super.a(sizeMultiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(int placeholderResourceId) {

    return (GlideRequestBuilder) super.a(placeholderResourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(int overrideWidth, int overrideHeight) {

    return (GlideRequestBuilder) super.a(overrideWidth, overrideHeight);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(Drawable drawable) {

    return (GlideRequestBuilder) super.a(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(b.a.a.f.a_2<?> options) {

    return (GlideRequestBuilder) super.a(options);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(b.a.a.f.e_2<TranscodeType> requestListener) {

    super.a(requestListener);
    return (GlideRequestBuilder) this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(j priority) {

    return (GlideRequestBuilder) super.a(priority);
  }
  @Override
  public GlideRequestBuilder<TranscodeType> a(s strategy) {

    return (GlideRequestBuilder) super.a(strategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.d.a.j downsampleStrategy) {

    return (GlideRequestBuilder) super.a(downsampleStrategy);
  }


  @Override
  public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.g format) {

    return (GlideRequestBuilder) super.a(format);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.i<Y> option, Y value) {

    return (GlideRequestBuilder) super.a(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.m<Bitmap> transformation) {

    return (GlideRequestBuilder) super.a(transformation);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(Class<?> resourceClass) {

    return (GlideRequestBuilder) super.a(resourceClass);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(Object model) {

    super.a(model);
    return (GlideRequestBuilder) this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(String url) {

    super.a(url);
    return (GlideRequestBuilder) this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(boolean isModel) {

    return (GlideRequestBuilder) super.a(isModel);
  }

  public GlideRequestBuilder<TranscodeType> addListener(
      b.a.a.f.e_2<TranscodeType> requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.b(requestListener);
  }
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<TranscodeType> b(boolean isModelCacheable) {

    return (GlideRequestBuilder) super.b(isModelCacheable);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {

    return (GlideRequestBuilder) super.clone();
  }
}
