/*
 * Settings screen with a language row, a sign-out row and a back image. onCreate sets the layout,
 * creates SettingsDialogs with this activity as both arguments, binds views, then attaches click
 * listeners. onClick sends row taps to the SettingsDialogs dialog methods and the back image to
 * onBackPressed. Binding also appends the current language name to the language row's description.
 */
package com.fenmenix.noorspace.bustracking.features.settings.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.c.a.a.b.a.a.SettingsDialogs;

import butterknife.ButterKnife;

import com.fenmenix.noorspace.bustracking.R;
import com.fenmenix.noorspace.bustracking.utils.AppSharedMethods;
import com.fenmenix.noorspace.bustracking.utils.LocaleHelper;

/**
 * <h1>Settings</h1>
 * <h3>Bus Tracking</h3>
 * This class store settings for languages and sign out .
 *
 */

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, SettingsView {

    private final String TAG = SettingsActivity.class.getSimpleName();
    private SettingsDialogs presenter;
    ImageView mBackImageView;
    RelativeLayout mLanguageSettingRelativeLayout;
    RelativeLayout mSignOutSettingRelativeLayout;
    TextView mLangDescriptionTextView;




    /**
     * This method is used to bind click listeners for activity
     */
    private void bindClickListeners() {
        mBackImageView.setOnClickListener(this);
        mLanguageSettingRelativeLayout.setOnClickListener(this);
        mSignOutSettingRelativeLayout.setOnClickListener(this);
    }

    /**
     * This method is used create object for presenter
     */
    private void initPresenter() {
        // Runs before bindViews, so the view fields are still null here; only the activity
        // reference is handed over.
        presenter = new SettingsDialogs(this, this);
    }

    /**
     * This method bind xml of activity
     */
    private void bindViews() {
        ButterKnife.bind(this);
        updateLanguageDescription();
    }

    /**
     * Appends to whatever text the view already holds: a label L becomes "L : " plus the Arabic or
     * English name string. A second call would append again, so it runs once per bind.
     */
    private void updateLanguageDescription() {
        CharSequence description;
        if (AppSharedMethods.isArabic(this)) {
            description = TextUtils.concat(mLangDescriptionTextView.getText().toString(), " : ",
                    getString(R.string.text_arabic));
        } else {
            description = TextUtils.concat(mLangDescriptionTextView.getText().toString(), " : ",
                    getString(R.string.text_english));
        }
        mLangDescriptionTextView.setText(description);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper, so the language strings read below come
        // through the wrapped context.
        super.attachBaseContext(LocaleHelper.wrapLocale(newBase, ""));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View view) {
        if (view == mLanguageSettingRelativeLayout) {
            presenter.showChangeLanguageDialog();
        } else if (view == mSignOutSettingRelativeLayout) {
            presenter.showSignOutDialog();
        } else if (view == mBackImageView) {
            onBackPressed();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, and binding must happen before
        // listeners are attached, since the fields are null until then.
        setContentView(R.layout.activity_settings);
        initPresenter();
        bindViews();
        bindClickListeners();
    }
}
