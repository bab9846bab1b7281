package com.fenmenix.noorspace.bustracking.features.tripDetail.presenter;

import android.util.Log;
import android.widget.Toast;

import b.b.a.p;
import b.c.a.a.a.b.StudentsResponse;

import com.fenmenix.noorspace.bustracking.R;

import f.E;

/**
 * Handles the route request. Loading is hidden on every outcome; then either the students go to
 * the view or a toast is shown.
 */
class RouteDetailCallback implements f.d_2<StudentsResponse> {

    final TripDetailPresenter presenter;

    RouteDetailCallback(TripDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(f.b_2<StudentsResponse> call, E<StudentsResponse> response) {
        // Hidden first, so the loading dialog closes whatever the outcome.
        presenter.hideLoading();

        Log.d(presenter.tag, "sendGetRouteDetailRequest:onResponse "
                + response.toString());
        if (response.c()) {
            StudentsResponse studentsResponse = response.a();
            Log.d(presenter.tag, "sendGetRouteDetailRequest:onResponse:routeModel "
                    + new p().a(studentsResponse));

            // A null body or one reporting failure is treated as a trip with no students, not as
            // an error.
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
    public void a(f.b_2<StudentsResponse> call, Throwable t) {
        presenter.hideLoading();
        Log.d(presenter.tag, "sendGetRouteDetailRequest:onFailure "
                + t.toString());
        Toast.makeText(presenter.activity.getApplicationContext(),
                presenter.activity.getString(R.string.msg_check_network_status),
                Toast.LENGTH_LONG).show();
        // Only a network failure notifies the view; server errors only show a toast.
        presenter.view.onNoNetwork();
    }
}
