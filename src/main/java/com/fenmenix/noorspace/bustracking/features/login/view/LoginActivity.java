/*
 * Shows the login form, which needs school settings from the presenter before it can be used. The
 * form stays hidden until showSchoolSettings delivers the settings, or until settings restored
 * from a saved Bundle let it appear at once. On a fresh start, onCreate first checks the network.
 * If there is none, it shows NoNetworkFragment instead of building the layout, and that fragment
 * later calls onRetry. onClick checks the school, the user name and the password in that order
 * before passing credentials to the presenter. Choosing a school passes the shown name and
 * settings to the presenter, which answers through showSchoolName.
 */
package com.fenmenix.noorspace.bustracking.features.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import b.c.a.a.a.b.SchoolsResponse;

import butterknife.ButterKnife;

import com.fenmenix.noorspace.bustracking.R;
import com.fenmenix.noorspace.bustracking.features.login.presenter.LoginPresenter;
import com.fenmenix.noorspace.bustracking.features.shared.NoNetworkFragment;
import com.fenmenix.noorspace.bustracking.utils.AppSharedMethods;
import com.fenmenix.noorspace.bustracking.utils.LocaleHelper;

import org.parceler.Parcels;

/**
* <h1>LoginActivity</h1>
* <h3>Bus Tracking</h3>
* This class will provide to user to login
*
*
*/
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, LoginView, NoNetworkFragment.RetryListener {

    private final String TAG = LoginActivity.class.getSimpleName();
    private LoginPresenter presenter;
    /**
     * Null until the presenter delivers settings or they are restored from the Bundle. setupLayout
     * fetches only while this is null, and onSaveInstanceState saves nothing while it is null.
     */
    private SchoolsResponse schoolSettingsModel;
    /**
     * Restored in onCreate with getString, which returns null when the name was never saved, so
     * initViews checks for null as well as empty.
     */
    private String selectedSchoolName = "";

    EditText mUserNameEditText;
    EditText mPasswordEditText;
    TextView mSchoolNameTextView;

    Button mLoginButton;

    RelativeLayout mSchoolNameRelativeLayout;

    LinearLayout mMainLinearLayout;

    /**
     * Create Intent for this activity
     *
     * @param activity object of Activity
     * @return Intent of this activity
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, LoginActivity.class);
    }


    /**
     * used to show no network dialog
     *
     * @param requestCode Request code of every time when network not
     *                    available
     */
    private void showNoNetworkDialog(int requestCode) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A new fragment is made on each call, and the request code set on it is the value that
        // onRetry later receives.
        NoNetworkFragment fragment = new NoNetworkFragment();
        fragment.setRequestCode(requestCode);
        fragment.showDialog(fragmentManager, NoNetworkFragment.class.getSimpleName());
    }

    /**
     * used to hide main container.
     */
    private void hideContent() {
        // INVISIBLE keeps the container's space in the layout while hiding the form.
        mMainLinearLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * This method is used to apply the window style
     */
    private void applyWindowStyle() {
        AppSharedMethods.hideSystemUi(this);
    }

    /**
     * This method is used to bind click listener's for views
     */
    private void bindClickListeners() {
        mLoginButton.setOnClickListener(this);
        mSchoolNameRelativeLayout.setOnClickListener(this);
    }

    /**
     * This method is used create object for presenter
     */
    private void initPresenter() {
        presenter = new LoginPresenter(this, this);
    }

    /**
     * This method is used bind views.
     */
    private void initViews() {

        /* ButterKnife injecting the xml references into view variables */
        ButterKnife.bind(this);

        // Hidden first, so nothing is usable until showContent runs, either at once from
        // setupLayout or after showSchoolSettings.
        hideContent();
        if (selectedSchoolName != null && !selectedSchoolName.isEmpty())
            mSchoolNameTextView.setText(selectedSchoolName);
    }


    /**
     * SetupLayout initialize the view's, show login Layout and bind
     */
    private void setupLayout() {
        // Also runs on the onRetry path, which reaches setupLayout without going through onCreate.
        applyWindowStyle();

        // The layout must be set before initViews binds, and views must be bound before
        // showContent and bindClickListeners touch the fields.
        setContentView(R.layout.activity_login);

        initPresenter();

        initViews();

        // A restored model skips the fetch and shows the form at once; otherwise the form stays
        // hidden until the presenter answers.
        if (schoolSettingsModel == null) {
            presenter.fetchSchoolSettings();
        } else {
            showContent();
        }
        bindClickListeners();
    }

    /**
     * used to show main container.
     */
    private void showContent() {
        mMainLinearLayout.setVisibility(View.VISIBLE);
    }


    /**
     * {@inheritDoc}
     */

    @Override
    public void onRetry(int requestCode) {
        // Checks the network again, and if it is still down, a fresh dialog with the same request
        // code is shown along with a toast.
        if (AppSharedMethods.isNetworkAvailable(this)) {
            setupLayout();
        } else {
            showNoNetworkDialog(requestCode);
            Toast.makeText(getApplicationContext(), getString(R.string.text_no_network_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showSchoolSettings(SchoolsResponse schoolsResponse) {
        // Storing the response lets onClick pass it to selectSchool and lets onSaveInstanceState
        // keep it across recreation.
        this.schoolSettingsModel = schoolsResponse;
        showContent();
    }

    @Override
    public void showSchoolName(String schoolName) {
        mSchoolNameTextView.setText(schoolName);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity uses it, so the
        // getString calls below resolve through the wrapped context.
        super.attachBaseContext(LocaleHelper.wrapLocale(newBase, ""));
    }


    /**
     * {@inheritDoc}
     */

    @Override
    public void onClick(View view) {
        if (view == mLoginButton) {
            // Only the first empty field in the order school, user name, password gets a toast;
            // with user name and password both empty, only the user name message shows.
            if (mSchoolNameTextView.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_select_school), Toast.LENGTH_LONG).show();
            } else if (mUserNameEditText.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_user_name), Toast.LENGTH_LONG).show();
            } else if (mPasswordEditText.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_password), Toast.LENGTH_LONG).show();
            } else {
                // Credentials reach the presenter only when a network is available; otherwise a
                // toast is shown and nothing is sent.
                if (AppSharedMethods.isNetworkAvailable(this))
                    presenter.login(mUserNameEditText.getText().toString(), mPasswordEditText.getText().toString());
                else
                    Toast.makeText(getApplicationContext(), getString(R.string.text_no_network_message), Toast.LENGTH_LONG).show();
            }
        }
        if (view == mSchoolNameRelativeLayout) {
            Log.d(TAG, "onClick:mSchoolNameRelativeLayout ");
            // The presenter gets the currently shown name and the stored settings, and reports the
            // choice back through showSchoolName.
            presenter.selectSchool(mSchoolNameTextView.getText().toString(), schoolSettingsModel);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowStyle();

        // Only a fresh start checks the network; a recreated activity builds the layout from
        // restored data without checking.
        if (savedInstanceState == null) {
            /*Check network i.e. Mobile data or WiFi is enable or not*/
            if (!AppSharedMethods.isNetworkAvailable(this)) {
                showNoNetworkDialog(0);
                // Returning here leaves no content view set; the layout is built later by onRetry
                // through setupLayout.
                return;
            }
        } else {
            // The keys must match those written in onSaveInstanceState; Parcels.unwrap reverses
            // the Parcels.wrap used there.
            schoolSettingsModel = Parcels.unwrap(savedInstanceState.getParcelable(".EXTRA_SCHOOL_MODEL_LIST"));
            selectedSchoolName = savedInstanceState.getString(".EXTRA_SELECTED_SCHOOL_NAME");
            Log.d(TAG, "onCreate:mGetSchoolSettingsModel " + new Gson().toJson(schoolSettingsModel));
        }
        setupLayout();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        /*If school settings were already received, save them
         * together with the selected school name.*/
        if (outState != null && schoolSettingsModel != null) {
            outState.putParcelable(".EXTRA_SCHOOL_MODEL_LIST", Parcels.wrap(schoolSettingsModel));
            Log.d(TAG, "onSaveInstanceState:mGetSchoolSettingsModel " + new Gson().toJson(schoolSettingsModel));
            if (!mSchoolNameTextView.getText().toString().isEmpty()) {
                outState.putString(".EXTRA_SELECTED_SCHOOL_NAME", mSchoolNameTextView.getText().toString());
            }
        }
    }
}
