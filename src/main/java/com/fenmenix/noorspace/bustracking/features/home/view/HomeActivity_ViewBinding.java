/*
 * Fills HomeActivity's package-visible button fields. The constructor looks each button up in the
 * given view tree by id, and unbind sets the fields back to null so the activity stops holding its
 * views.
 */
package com.fenmenix.noorspace.bustracking.features.home.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenix.noorspace.bustracking.R;

/**
 * Assigns every view field HomeActivity uses. A field added there must also be assigned here and
 * cleared in unbind.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a Button; the quoted
    // field text names the field in that error.
    target.mSettingsButton = Utils.findRequiredViewAsType(source, R.id.button_settings, "field 'mSettingsButton'", Button.class);
    target.mToSchoolPickUpButton = Utils.findRequiredViewAsType(source, R.id.button_to_school_pick_up, "field 'mToSchoolPickUpButton'", Button.class);
    target.mToSchoolDropOffButton = Utils.findRequiredViewAsType(source, R.id.button_to_school_drop_off, "field 'mToSchoolDropOffButton'", Button.class);
    target.mToHomePickUpButton = Utils.findRequiredViewAsType(source, R.id.button_to_home_pick_up, "field 'mToHomePickUpButton'", Button.class);
    target.mToHomeDropOffButton = Utils.findRequiredViewAsType(source, R.id.button_to_home_drop_off, "field 'mToHomeDropOffButton'", Button.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingsButton = null;
    target.mToSchoolPickUpButton = null;
    target.mToSchoolDropOffButton = null;
    target.mToHomePickUpButton = null;
    target.mToHomeDropOffButton = null;
  }
}
