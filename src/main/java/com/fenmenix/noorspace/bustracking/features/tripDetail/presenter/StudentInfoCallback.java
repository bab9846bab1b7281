/*
 * Handles the reply to TripDetailPresenter.requestStudentInfo, carrying the Student the user
 * tapped so it can be passed on together with the fetched info. Both outcomes hide the loading
 * dialog first. A 2xx reply with a body and a true success flag reaches view.onStudentAction. A
 * non-2xx reply or a null body shows an error toast, and a transport failure shows a network
 * toast.
 */
package com.fenmenix.noorspace.bustracking.features.tripDetail.presenter;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import b.c.a.a.a.b.InfoResponse;
import b.c.a.a.a.b.Student;

import com.fenmenix.noorspace.bustracking.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StudentInfoCallback implements Callback<InfoResponse> {
    final TripDetailPresenter presenter;
    /**
     * The tapped row's Student, not read from the reply; it is handed unchanged to
     * onStudentAction.
     */
    final Student student;

    StudentInfoCallback(TripDetailPresenter presenter, Student student) {
        this.presenter = presenter;
        this.student = student;
    }

    @Override
    public void onResponse(Call<InfoResponse> call,
                  Response<InfoResponse> response) {
        presenter.hideLoading();

        Log.d(presenter.tag, "sendGetStudentInfoRequest:onResponse "
                + response.toString());
        if (response.isSuccessful() && response.body() != null) {
            InfoResponse infoResponse = response.body();
            Log.d(presenter.tag, "sendGetStudentInfoRequest:onResponse:mStudentInfoModel "
                    + new Gson().toJson(infoResponse));
            // A 2xx body whose success flag is false ends here with no toast and no view call.
            if (infoResponse.getSuccess()) {
                presenter.view.onStudentAction(infoResponse, student);
            }
        } else
            Toast.makeText(presenter.activity.getApplicationContext(),
                    presenter.activity.getString(R.string.msg_some_error_happens),
                    Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<InfoResponse> call, Throwable t) {
        // Unlike RouteDetailCallback, failure here does not call view.onNoNetwork.
        presenter.hideLoading();
        Log.d(presenter.tag, "sendGetStudentInfoRequest:onFailure "
                + t.toString());
        Toast.makeText(presenter.activity.getApplicationContext(),
                presenter.activity.getString(R.string.msg_check_network_status),
                Toast.LENGTH_LONG).show();
    }
}
