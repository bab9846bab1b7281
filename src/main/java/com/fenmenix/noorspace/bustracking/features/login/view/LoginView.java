package com.fenmenix.noorspace.bustracking.features.login.view;

import b.c.a.a.a.b.SchoolsResponse;

/**
* <h1>LoginView</h1>
* <h3>Bus Tracking</h3>
* This interface will provide interface of LoginActivity
*
*/

public interface LoginView {

    /**
     * This method is used to show fetched school's settings on view
     */
    void showSchoolSettings(SchoolsResponse schoolsResponse);

    /**
     * Shows the chosen school. LoginActivity treats empty text in this view as no school selected.
     */
    void showSchoolName(String schoolName);
}
