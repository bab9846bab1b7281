/*
 * Full-screen launch screen. onCreate hides the system UI, inflates the splash layout, creates a
 * SplashPresenter, then binds views and starts the presenter with the loading progress bar. The
 * locale wrap runs earlier, in attachBaseContext, before any resource is read.
 */
package com.fenmenix.noorspace.bustracking.features.splash.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fenmenix.noorspace.bustracking.R;
import com.fenmenix.noorspace.bustracking.utils.AppSharedMethods;
import com.fenmenix.noorspace.bustracking.utils.LocaleHelper;

import app.bus.tracking.core.features.splash.presenter.SplashPresenter;

public class SplashActivity extends AppCompatActivity {

    /**
     * Left package-visible and unannotated; SplashActivity_ViewBinding assigns it from
     * R.id.progressBar_loading, and it stays null until bindViews runs.
     */
    ProgressBar mLoadingProgressBar;

    private SplashPresenter presenter;

    private void initTheme() {
        AppSharedMethods.hideSystemUi(this);
    }

    private void initPresenter() {
        presenter = new SplashPresenter(this);
    }

    private void bindViews() {
        ButterKnife.bind(this);
        // start needs the bound progress bar, so it must follow ButterKnife.bind; initPresenter
        // must have run first or presenter is null here.
        presenter.start(mLoadingProgressBar);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping here rather than in onCreate gives every later resource lookup the context that
        // LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.wrapLocale(base, ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTheme();
        // The layout must be inflated before bindViews, because binding looks the progress bar up
        // in this layout.
        setContentView(R.layout.activity_splash);
        initPresenter();
        bindViews();
    }
}
