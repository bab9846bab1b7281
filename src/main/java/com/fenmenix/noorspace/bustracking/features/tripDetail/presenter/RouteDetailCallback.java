/*
 * Handles the asynchronous reply to TripDetailPresenter.requestRouteDetail. Every outcome first
 * hides the presenter's loading dialog. A 2xx reply whose body reports success hands its results
 * to the view, and any other reply shows a toast. A transport failure shows a network toast and
 * also tells the view through onNoNetwork. It reads the presenter's package-visible tag, activity
 * and view fields directly.
 */
package com.fenmenix.noorspace.bustracking.features.tripDetail.presenter;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import b.c.a.a.a.b.StudentsResponse;

import com.fenmenix.noorspace.bustracking.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RouteDetailCallback implements Callback<StudentsResponse> {

    final TripDetailPresenter presenter;

    RouteDetailCallback(TripDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<StudentsResponse> call, Response<StudentsResponse> response) {
        // Hidden before any branching, so no outcome of the reply leaves the dialog showing.
        presenter.hideLoading();

        Log.d(presenter.tag, "sendGetRouteDetailRequest:onResponse "
                + response.toString());
        if (response.isSuccessful()) {
            StudentsResponse studentsResponse = response.body();
            Log.d(presenter.tag, "sendGetRouteDetailRequest:onResponse:routeModel "
                    + new Gson().toJson(studentsResponse));

            // A 2xx reply with a null body or a false success flag is reported as a trip with no
            // students, not as a server error.
            if (studentsResponse != null && studentsResponse.getSuccess()) {
                presenter.view.onRouteResultsLoaded(studentsResponse.getResults());

            } else
                Toast.makeText(presenter.activity.getApplicationContext(),
                        presenter.activity.getString(R.string.msg_no_students_on_trip),
                        Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(presenter.activity.getApplicationContext(),
                    presenter.activity.getString(R.string.msg_some_error_happens),
                    Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<StudentsResponse> call, Throwable t) {
        presenter.hideLoading();
        Log.d(presenter.tag, "sendGetRouteDetailRequest:onFailure "
                + t.toString());
        Toast.makeText(presenter.activity.getApplicationContext(),
                presenter.activity.getString(R.string.msg_check_network_status),
                Toast.LENGTH_LONG).show();
        // Only the transport failure path notifies the view; an HTTP error reply shows a toast and
        // nothing more.
        presenter.view.onNoNetwork();
    }
}
