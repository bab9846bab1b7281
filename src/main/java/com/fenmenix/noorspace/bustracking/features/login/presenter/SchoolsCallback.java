/*
 * Receives the schools request's answer for LoginPresenter. It hands a non-null body to the login
 * view through showSchoolSettings, and the tests show that this reveals the login form. An HTTP
 * error, an empty body or a failed call each end in a toast instead.
 */
package com.fenmenix.noorspace.bustracking.features.login.presenter;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import b.c.a.a.a.b.SchoolsResponse;

import com.fenmenix.noorspace.bustracking.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the schools reply: the schools go to the view, anything else is told with a toast.
 */
class SchoolsCallback implements Callback<SchoolsResponse> {

    final LoginPresenter presenter;

    SchoolsCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SchoolsResponse> call, Response<SchoolsResponse> response) {
        // Logs the parsed body turned back into JSON with Gson; a null body logs as "null".
        Log.d(presenter.logTag, "fetchSchoolSettings:onResponse " + new Gson().toJson(response.body()));
        // Unlike LoginCallback, this does not read the success flag, so any 2xx body with content
        // is shown.
        if (response.isSuccessful() && response.body() != null) {
            presenter.loginView.showSchoolSettings(response.body());
        } else
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<SchoolsResponse> call, Throwable t) {
        Log.d(presenter.logTag, "fetchSchoolSettings:onFailure " + t.toString());
        Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_no_connection_error), Toast.LENGTH_LONG).show();
    }
}
