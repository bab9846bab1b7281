package com.fenmenix.noorspace.bustracking.utils.listeners;

/**
 * Told by StudentsAdapter when a student's info icon is tapped.
 */
public interface StudentClickListener {

    void onStudentInfoClicked(int position);
}
