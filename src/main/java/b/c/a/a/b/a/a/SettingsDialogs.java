package b.c.a.a.b.a.a;

import android.app.Activity;

import com.fenmenix.noorspace.bustracking.features.home.presenter.HomePresenter;
import com.fenmenix.noorspace.bustracking.features.settings.view.SettingsView;

/**
 * The settings screen's language and sign-out dialogs: the same two that HomePresenter shows.
 */
public class SettingsDialogs extends HomePresenter {

    public SettingsDialogs(Activity activity, SettingsView settingsView) {
        // The settings screen loads no routes, so no HomeView is needed.
        super(activity, null);
    }
}
