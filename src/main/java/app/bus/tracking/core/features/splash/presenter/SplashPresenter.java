package app.bus.tracking.core.features.splash.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.fenmenix.noorspace.bustracking.features.home.view.HomeActivity;
import com.fenmenix.noorspace.bustracking.features.login.view.LoginActivity;
import com.fenmenix.noorspace.bustracking.utils.AppSharedMethods;

/**
 * Shows the splash's progress bar for a moment, then opens the home screen when logged in, else
 * the login screen, and closes the splash.
 */
public class SplashPresenter {

    private static final long SPLASH_DELAY_MILLIS = 1500;

    private final Activity activity;

    public SplashPresenter(Activity activity) {
        this.activity = activity;
    }

    public void start(ProgressBar loadingProgressBar) {
        loadingProgressBar.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Intent intent = AppSharedMethods.isLoggedIn(activity)
                    ? new Intent(activity, HomeActivity.class)
                    : LoginActivity.createIntent(activity);
            activity.startActivity(intent);
            activity.finish();
        }, SPLASH_DELAY_MILLIS);
    }
}
