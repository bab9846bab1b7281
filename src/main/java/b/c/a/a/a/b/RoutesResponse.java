/*
 * The routes reply: the success flag plus the staff member's routes, which HomeActivity hands to
 * the line dialog.
 */
package b.c.a.a.a.b;

import java.util.ArrayList;

public class RoutesResponse extends SuccessResponse {

    ArrayList<Route> results;

    public ArrayList<Route> getResults() {
        return results;
    }
}
