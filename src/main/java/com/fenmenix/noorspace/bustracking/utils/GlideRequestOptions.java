package com.fenmenix.noorspace.bustracking.utils;

import android.graphics.Bitmap;

import b.a.a.j;

import com.bumptech.glide.load.b.s;
import com.bumptech.glide.load.m;

@SuppressWarnings("deprecation")
public final class GlideRequestOptions extends b.a.a.f.f_2 implements Cloneable {

    @Override
    public GlideRequestOptions C() {

        super.C();
        return (GlideRequestOptions) this;
    }

    @Override
    public GlideRequestOptions D() {

        return (GlideRequestOptions) super.D();
    }

    @Override
    public GlideRequestOptions E() {

        return (GlideRequestOptions) super.E();
    }

    @Override
    public GlideRequestOptions F() {

        return (GlideRequestOptions) super.F();
    }

    @Override
    public GlideRequestOptions a() {

        return (GlideRequestOptions) super.a();
    }

    @Override
    public GlideRequestOptions a(float sizeMultiplier) {

        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions a(int errorId) {

        return (GlideRequestOptions) super.a(errorId);
    }

    @Override
    public GlideRequestOptions a(int width, int height) {

        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public GlideRequestOptions a(b.a.a.f.a_2<?> options) {

        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions a(j priority) {

        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public GlideRequestOptions a(s strategy) {

        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.d.a.j downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.g format) {
        return (GlideRequestOptions) super.a(format);
    }

    @Override
    public <Y> GlideRequestOptions a(com.bumptech.glide.load.i<Y> option, Y value) {

        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public GlideRequestOptions a(m<Bitmap> transformation) {

        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    public GlideRequestOptions a(Class<?> decodeClass) {

        return (GlideRequestOptions) super.a(decodeClass);
    }

    @Override
    public GlideRequestOptions a(boolean flag) {

        return (GlideRequestOptions) super.a(flag);
    }

    @Override
    public GlideRequestOptions b(boolean flag) {

        return (GlideRequestOptions) super.b(flag);
    }

    @Override
    public GlideRequestOptions clone() {

        return (GlideRequestOptions) super.clone();
    }
}
