package com.fenmenix.noorspace.bustracking.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.b.B;

final class HideViewOnLoadListener implements b.a.a.f.e_2<Drawable> {

    final View targetView;

    HideViewOnLoadListener(View targetView) { this.targetView = targetView; }

    @Override
    public boolean a(B e, Object model, b.a.a.f.a.h<Drawable> target, boolean isFirstResource) {

        targetView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, b.a.a.f.a.h<Drawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {

        targetView.setVisibility(View.GONE);
        return false;
    }
}
