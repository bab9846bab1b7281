package com.fenmenix.noorspace.bustracking.features.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import b.c.a.a.a.b.RoutesResponse;

import butterknife.ButterKnife;

import com.fenmenix.noorspace.bustracking.R;
import com.fenmenix.noorspace.bustracking.features.home.presenter.HomePresenter;
import com.fenmenix.noorspace.bustracking.features.settings.view.SettingsActivity;
import com.fenmenix.noorspace.bustracking.utils.AppSharedMethods;
import com.fenmenix.noorspace.bustracking.utils.LocaleHelper;

/**
 * <h1>HomeActivity</h1>
 * <h3>Bus Tracking</h3>
 * This class lets the user pick a trip and one of its bus lines.
 *
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, HomeView {

    private HomePresenter presenter;

    Button mSettingsButton;
    // Filter mode 3: trip 1, bus status 1
    Button mToSchoolPickUpButton;
    // Filter mode 1: trip 1, bus status 2 (mass drop-off)
    Button mToSchoolDropOffButton;
    // Filter mode 4: trip 2, bus status 1
    Button mToHomePickUpButton;
    // Filter mode 2: trip 2, bus status 2
    Button mToHomeDropOffButton;

    /**
     * This method is used to bind click listener's for views
     */
    private void bindClickListeners() {
        mSettingsButton.setOnClickListener(this);
        mToSchoolPickUpButton.setOnClickListener(this);
        mToSchoolDropOffButton.setOnClickListener(this);
        mToHomePickUpButton.setOnClickListener(this);
        mToHomeDropOffButton.setOnClickListener(this);
    }

    /**
     * Asks for the stored staff member's routes, to be filtered with filterMode.
     */
    private void requestRoutes(int filterMode) {
        if (AppSharedMethods.isNetworkAvailable(this)) {
            String userId = getSharedPreferences("Pref", Context.MODE_PRIVATE).getString("com.fenmenix.noorspace.bustracking.EXTRA_USER_ID", "");
            presenter.sendGetRoutesRequest(userId, filterMode);
        } else
            Toast.makeText(getApplicationContext(), getString(R.string.text_no_network_message), Toast.LENGTH_LONG).show();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRoutesLoaded(RoutesResponse routesResponse, int filterMode) {
        presenter.showTransportationLineDialog(routesResponse.getResults(), filterMode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapLocale(newBase, ""));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View view) {
        if (view == mSettingsButton) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (view == mToSchoolDropOffButton) {
            requestRoutes(1);
        } else if (view == mToHomeDropOffButton) {
            requestRoutes(2);
        } else if (view == mToSchoolPickUpButton) {
            requestRoutes(3);
        } else if (view == mToHomePickUpButton) {
            requestRoutes(4);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSharedMethods.hideSystemUi(this);
        setContentView(R.layout.activity_home);
        presenter = new HomePresenter(this, this);
        ButterKnife.bind(this);
        bindClickListeners();
    }
}
