/*
 * Declares the app's Glide module; it overrides nothing, so Glide's defaults apply.
 */
package com.fenmenix.noorspace.bustracking.utils;

public class PhotoGlideApp extends com.bumptech.glide.module.AppGlideModule {
}
