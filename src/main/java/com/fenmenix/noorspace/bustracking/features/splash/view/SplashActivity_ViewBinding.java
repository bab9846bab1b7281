/*
 * Looks up the splash progress bar in the given root view and stores it in
 * SplashActivity.mLoadingProgressBar; unbind clears that field and the stored target.
 */
package com.fenmenix.noorspace.bustracking.features.splash.view;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenix.noorspace.bustracking.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // The lookup is required: a missing id or a view that is not a ProgressBar fails here.
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingProgressBar = null;
  }
}
