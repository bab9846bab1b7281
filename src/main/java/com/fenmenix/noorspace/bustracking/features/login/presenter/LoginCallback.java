/*
 * Receives the login request's answer on the main thread and routes it back into LoginPresenter. A
 * body whose success is true goes to onLoggedIn, which stores the login and opens home. Every
 * other outcome shows a toast and changes nothing stored.
 */
package com.fenmenix.noorspace.bustracking.features.login.presenter;

import android.util.Log;
import android.widget.Toast;

import b.c.a.a.a.b.LoginResponse;

import com.fenmenix.noorspace.bustracking.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the login reply. Every outcome hides the progress dialog first; a refused login keeps
 * the user on the login screen.
 */
class LoginCallback implements Callback<LoginResponse> {

    final LoginPresenter presenter;

    LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        presenter.hideProgress();
        // Response.toString gives the status line and URL, not the body.
        Log.d(presenter.logTag, "login:onResponse " + response.toString());
        // There are three cases. A non-2xx status gives the generic error toast. A 2xx with no
        // body, or with success false, is treated as wrong credentials. Only success true logs in.
        // For example, a 200 with success false shows msg_wrong_user_name_or_password.
        if (response.isSuccessful()) {
            LoginResponse loginResponse = response.body();
            if (loginResponse != null && loginResponse.getSuccess()) {
                presenter.onLoggedIn(loginResponse);
            } else
                Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_wrong_user_name_or_password), Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // onFailure covers both an unreachable server and a body that cannot be parsed, and both
        // show msg_no_connection_error.
        presenter.hideProgress();
        Log.d(presenter.logTag, "login:onFailure " + t.toString());
        Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_no_connection_error), Toast.LENGTH_LONG).show();
    }
}
