/*
 * Returns Glide's request manager for the activity cast to GlideRequests, which loadImage needs
 * for loadUrl.
 */
package com.fenmenix.noorspace.bustracking.utils;

import android.app.Activity;

public final class GlideHelper {

  public static GlideRequests getGlideRequests(Activity activity) {
    return (GlideRequests) com.bumptech.glide.Glide.with(activity);
  }
}
