/*
 * Glide listener that hides a given view, such as a progress indicator, once an image load ends,
 * whether it succeeded or failed.
 */
package com.fenmenix.noorspace.bustracking.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

final class HideViewOnLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {

    final View targetView;

    HideViewOnLoadListener(View targetView) { this.targetView = targetView; }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {

        targetView.setVisibility(View.GONE);
        // Returning false leaves the outcome to Glide, which still puts the image or the error
        // fallback into the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {

        targetView.setVisibility(View.GONE);
        return false;
    }
}
