/*
 * Handles the reply to TripDetailPresenter.requestUpdateStudents. Both outcomes hide the loading
 * dialog. Only a 2xx reply whose body reports success shows a completion toast and finishes the
 * activity. A body with a false success flag, a null body, an HTTP error or a transport failure
 * leaves the screen open with an error or network toast.
 */
package com.fenmenix.noorspace.bustracking.features.tripDetail.presenter;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import b.c.a.a.a.b.SuccessResponse;

import com.fenmenix.noorspace.bustracking.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateStudentsCallback implements Callback<SuccessResponse> {

    final TripDetailPresenter presenter;

    UpdateStudentsCallback(TripDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
        Log.d(presenter.tag, "sendUpdateStudentsStatusRequest:response "
                + response.toString());
        // Hidden after the log line but before any branching, so no outcome leaves the dialog up.
        presenter.hideLoading();

        if (response.isSuccessful()) {
            SuccessResponse updateStudentModel = response.body();
            Log.d(presenter.tag, "sendUpdateStudentsStatusRequest:updateStudentModel "
                    + new Gson().toJson(updateStudentModel));

            // A null body is treated the same as a false success flag and gets the error toast.
            if (updateStudentModel != null && updateStudentModel.getSuccess()) {
                Toast.makeText(presenter.activity.getApplicationContext(),
                        presenter.activity.getString(R.string.msg_operation_completed_successfully),
                        Toast.LENGTH_LONG).show();
                // finish() follows the toast; the toast is built on the application context, so it
                // remains visible after the activity closes.
                presenter.activity.finish();
            } else
                Toast.makeText(presenter.activity.getApplicationContext(),
                        presenter.activity.getString(R.string.msg_some_error_happens),
                        Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(presenter.activity.getApplicationContext(),
                    presenter.activity.getString(R.string.msg_some_error_happens),
                    Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<SuccessResponse> call, Throwable t) {
        // No view callback is made on failure; the attendant values already set on the Student
        // objects are untouched, so sending the same list again repeats the same request body.
        presenter.hideLoading();
        Log.d(presenter.tag, "sendUpdateStudentsStatusRequest:onFailure "
                + t.toString());
        Toast.makeText(presenter.activity.getApplicationContext(),
                presenter.activity.getString(R.string.msg_check_network_status),
                Toast.LENGTH_LONG).show();
    }
}
