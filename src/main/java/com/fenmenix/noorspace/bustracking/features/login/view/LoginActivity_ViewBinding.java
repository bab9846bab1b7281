/*
 * Fills LoginActivity's six view fields from a root view by resource id and clears them on unbind.
 * Each lookup is required, so a layout missing one of these ids fails at bind time with the field
 * name in the message rather than leaving a null field.
 */
package com.fenmenix.noorspace.bustracking.features.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenix.noorspace.bustracking.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each id must exist in activity_login with a view of the matching type; the order of lookups
    // has no effect.
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'mLoginButton'", Button.class);
    target.mUserNameEditText = Utils.findRequiredViewAsType(source, R.id.editText_user_name, "field 'mUserNameEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'mPasswordEditText'", EditText.class);
    target.mSchoolNameRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_school_name, "field 'mSchoolNameRelativeLayout'", RelativeLayout.class);
    target.mSchoolNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_school_name, "field 'mSchoolNameTextView'", TextView.class);
    target.mMainLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_main, "field 'mMainLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws; callers must unbind at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mLoginButton = null;
        target.mUserNameEditText = null;
        target.mPasswordEditText = null;
        target.mSchoolNameRelativeLayout = null;
        target.mSchoolNameTextView = null;
        target.mMainLinearLayout = null;
  }
}
