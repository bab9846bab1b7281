/*
 * Opens one student's details when their card's info action is tapped on the trip screen. Without
 * a connection it shows a long toast instead and makes no request.
 */
package com.fenmenix.noorspace.bustracking.features.tripDetail.view;

import android.widget.Toast;

import b.c.a.a.a.b.Student;

import com.fenmenix.noorspace.bustracking.R;
import com.fenmenix.noorspace.bustracking.utils.AppSharedMethods;
import com.fenmenix.noorspace.bustracking.utils.listeners.StudentClickListener;

class StudentItemClickListener implements StudentClickListener {

    final TripDetailActivity activity;

    StudentItemClickListener(TripDetailActivity activity) { this.activity = activity; }

    @Override
    public void onStudentInfoClicked(int position) {

        if(AppSharedMethods.isNetworkAvailable(activity)) {

            // Reads activity.students when the tap happens, so it sees the list that
            // onRouteResultsLoaded swapped in. The position must lie within that current list.
            Student studentsModel = activity.students.get(position);
            activity.presenter.requestStudentInfo(studentsModel.getStudentId(), studentsModel);
        }
        else {

            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.text_no_network_message), Toast.LENGTH_LONG).show();
        }
    }
}
