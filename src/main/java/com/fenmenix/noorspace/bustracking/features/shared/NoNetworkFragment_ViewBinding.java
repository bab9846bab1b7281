/*
 * Binds NoNetworkFragment's try-again button and two text views from the view inflated in
 * onCreateDialog, and clears them on unbind. The ids must therefore exist in
 * dialog_no_network_connection.
 */
package com.fenmenix.noorspace.bustracking.features.shared;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenix.noorspace.bustracking.R;

public class NoNetworkFragment_ViewBinding implements Unbinder {
  private NoNetworkFragment target;

  public NoNetworkFragment_ViewBinding(NoNetworkFragment target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is missing; the fragment sets a
    // click listener on this button right after binding.
    target.mTryAgainButton = Utils.findRequiredViewAsType(source, R.id.button_try_again, "field 'mTryAgainButton'", Button.class);
    target.mNoNetworkTitleTextView = Utils.findRequiredViewAsType(source, R.id.textView_no_network_title, "field 'mNoNetworkTitleTextView'", TextView.class);
    target.mNoNetworkSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.textView_no_network_subtitle, "field 'mNoNetworkSubtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NoNetworkFragment target = this.target;
    // target is nulled after the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mTryAgainButton = null;
        target.mNoNetworkTitleTextView = null;
        target.mNoNetworkSubtitleTextView = null;
  }
}
