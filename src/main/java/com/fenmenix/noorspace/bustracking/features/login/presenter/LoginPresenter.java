package com.fenmenix.noorspace.bustracking.features.login.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import b.c.a.a.a.b.IdNamePair;
import b.c.a.a.a.b.LoginResponse;
import b.c.a.a.a.b.SchoolsResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.fenmenix.noorspace.bustracking.features.home.view.HomeActivity;
import com.fenmenix.noorspace.bustracking.features.login.view.LoginView;
import com.fenmenix.noorspace.bustracking.utils.AppConstants;
import com.fenmenix.noorspace.bustracking.utils.LoadingDialog;
import com.fenmenix.noorspace.bustracking.utils.NoorSpaceApp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Drives the login screen: fetches the schools, lets the user pick one and sends the login.
 * activity, loginView and logTag are package-visible because the callbacks read them.
 */
public class LoginPresenter {

    final String logTag = LoginPresenter.class.getSimpleName();

    Activity activity;
    LoginView loginView;

    private LoadingDialog progressDialog;


    // Constructor
    public LoginPresenter(Activity activity, LoginView loginView) {
        this.activity = activity;
        this.loginView = loginView;
    }

    private SharedPreferences getPrefs() {
        return NoorSpaceApp.getInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE);
    }

    /**
     * Adds the stored language ("en" when none is stored) and makes the JSON request body.
     */
    private RequestBody buildRequestBody(JSONObject jsonObject) {
        try {
            jsonObject.put("lang", getPrefs().getString("Pref_My_Lang", "en"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.hideLoading();
        }
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(activity);
        }
        progressDialog.showLoading();
    }


    /* =============================== REST ============================== */

    public void fetchSchoolSettings() {
        String url = AppConstants.BASE_URL + "/APIs_Mobile/API_V4/Api/Transportation/Schools.php";
        // No token exists before the login, so no Authorization header is sent.
        Call<SchoolsResponse> call = NoorSpaceApp.getApiService().getSchools(url, buildRequestBody(new JSONObject()), "application/json", null);
        call.enqueue(new SchoolsCallback(this));
    }

    public void login(String userName, String password) {
        showProgress();

        JSONObject loginJSONObject = new JSONObject();
        try {
            loginJSONObject.put("SchoolID", getPrefs().getInt("com.fenmenix.noorspace.bustracking.EXTRA_SCHOOL_ID", 0));
            loginJSONObject.put("UserName", userName);
            loginJSONObject.put("Password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = AppConstants.BASE_URL + "/APIs_Mobile/API_V4/Api/Transportation/Login.php";
        Call<LoginResponse> call = NoorSpaceApp.getApiService().login(url, buildRequestBody(loginJSONObject), "application/json", null);
        call.enqueue(new LoginCallback(this));
    }

    /**
     * Stores the login under the keys the other screens read, then opens the home screen.
     */
    final void onLoggedIn(LoginResponse loginResponse) {
        getPrefs().edit()
                .putBoolean("Pref_Is_Login", true)
                .putString("com.fenmenix.noorspace.bustracking.EXTRA_USER_TOKEN", loginResponse.getToken())
                .putString("com.fenmenix.noorspace.bustracking.EXTRA_USER_ID", loginResponse.getUserId())
                .apply();

        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }


    /* ================================== Dialogs ================================== */

    /**
     * Lists the schools with the current one checked. The chosen school's id is stored in "Pref",
     * so a login after a recreation still has it, and its name goes to the view.
     */
    public void selectSchool(String currentSchoolName, SchoolsResponse schoolsResponse) {
        final ArrayList<IdNamePair> schools = schoolsResponse.getResults();
        final String[] schoolNames = new String[schools.size()];
        int checkedItem = -1;
        for (int i = 0; i < schools.size(); i++) {
            schoolNames[i] = schools.get(i).getName();
            if (schoolNames[i].equals(currentSchoolName)) checkedItem = i;
        }

        new AlertDialog.Builder(activity, 0)
                .setSingleChoiceItems(schoolNames, checkedItem, (dialog, which) -> {
                    getPrefs().edit().putInt("com.fenmenix.noorspace.bustracking.EXTRA_SCHOOL_ID", schools.get(which).getId()).apply();
                    loginView.showSchoolName(schoolNames[which]);
                    dialog.dismiss();
                })
                .show();
    }
}
