/*
 * Handles the asynchronous reply to the routes request that HomePresenter enqueues, and hides the
 * presenter's loading dialog on every outcome. A successful body whose success flag is true goes
 * to the presenter's homeView together with the filter mode the caller passed. An HTTP error or a
 * null body shows a no-trip toast, and a failed call shows a connection-error toast.
 */
package com.fenmenix.noorspace.bustracking.features.home.presenter;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import b.c.a.a.a.b.RoutesResponse;

import com.fenmenix.noorspace.bustracking.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetRoutesCallback implements Callback<RoutesResponse> {

    final HomePresenter presenter;
    /**
     * Carried unchanged from sendGetRoutesRequest so that onRoutesLoaded receives the same
     * direction code the request was made with.
     */
    final int filterMode;

    GetRoutesCallback(HomePresenter presenter, int filterMode) {
        this.presenter = presenter;
        this.filterMode = filterMode;
    }

    @Override
    public void onResponse(Call<RoutesResponse> call, Response<RoutesResponse> response) {
        presenter.hideProgress();
        Log.d(presenter.logTag, "sendGetRoutesRequest:onResponse " + response.toString());
        if (response.isSuccessful()) {
            RoutesResponse getRoutesModel = response.body();
            Log.d(presenter.logTag, "sendGetRoutesRequest:onResponse:getRoutesModel " + new Gson().toJson(getRoutesModel));
            if (getRoutesModel != null) {
                if (getRoutesModel.getSuccess()) {
                    presenter.homeView.onRoutesLoaded(getRoutesModel, filterMode);
                }
                // Returns whenever a body exists, so a body whose success flag is false shows
                // neither routes nor a toast.
                return;
            }
        }
        // Else
        Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.text_no_available_trip), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<RoutesResponse> call, Throwable t) {
        // Retrofit calls onFailure when no HTTP response was obtained or the response could not be
        // processed, so the loading dialog must be hidden here too.
        presenter.hideProgress();
        Log.d(presenter.logTag, "sendGetRoutesRequest:onFailure " + t.toString());
        Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_no_connection_error), Toast.LENGTH_LONG).show();
    }
}
