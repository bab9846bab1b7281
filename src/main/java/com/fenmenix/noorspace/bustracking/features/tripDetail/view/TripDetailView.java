/*
 * Callbacks that carry trip results to the screen: the loaded student list, fetched info with its
 * student, and a no-network signal.
 */
package com.fenmenix.noorspace.bustracking.features.tripDetail.view;

import b.c.a.a.a.b.InfoResponse;
import b.c.a.a.a.b.Student;
import b.c.a.a.a.b.StudentList;

public interface TripDetailView {

    void onRouteResultsLoaded(StudentList studentList);

    void onStudentAction(InfoResponse studentInfoResponse, Student student);

    void onNoNetwork();
}
