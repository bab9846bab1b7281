package com.fenmenix.noorspace.bustracking.features.home.view;

import b.c.a.a.a.b.RoutesResponse;

/**
* <h1>HomeView</h1>
* <h3>Bus Tracking</h3>
* This interface will provide interface of HomeActivity
*
*/

public interface HomeView {

    /**
     * Called with the staff member's routes; filterMode is the trip button's mode, handed back
     * unchanged.
     */
    void onRoutesLoaded(RoutesResponse routesResponse, int filterMode);
}
