package com.fenmenix.noorspace.bustracking.utils;

import android.app.Activity;

public final class GlideHelper {

  public static GlideRequests getGlideRequests(Activity activity) {
    return (GlideRequests) b.a.a.e_2.a(activity);
  }
}
