/*
 * Assigns SettingsActivity's four view fields from a root view and nulls them on unbind. Required
 * lookups throw, naming the field, when an id is missing or its view has another type.
 */
package com.fenmenix.noorspace.bustracking.features.settings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenix.noorspace.bustracking.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // These ids must be in activity_settings, the layout SettingsActivity sets before binding.
    target.mLanguageSettingRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_language_setting, "field 'mLanguageSettingRelativeLayout'", RelativeLayout.class);
    target.mSignOutSettingRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_signout_setting, "field 'mSignOutSettingRelativeLayout'", RelativeLayout.class);
    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'mBackImageView'", ImageView.class);
    target.mLangDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.textView_language_description, "field 'mLangDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // target is nulled after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mLanguageSettingRelativeLayout = null;
        target.mSignOutSettingRelativeLayout = null;
        target.mBackImageView = null;
        target.mLangDescriptionTextView = null;
  }
}
