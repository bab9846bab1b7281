package com.fenmenix.noorspace.bustracking.features.settings.view;

/**
* <h1>SettingsView</h1>
* <h3>Bus Tracking</h3>
* This interface will provide interface of SettingsActivity
*
*/

public interface SettingsView {
}
