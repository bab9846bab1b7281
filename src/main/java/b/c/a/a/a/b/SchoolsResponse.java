package b.c.a.a.a.b;

import org.parceler.Parcel;

import java.util.ArrayList;

/**
 * The schools the staff member can log in to; kept through recreation with Parcels.
 */
@Parcel
public class SchoolsResponse {

    boolean success;
    ArrayList<IdNamePair> results;

    public ArrayList<IdNamePair> getResults() {
        return results;
    }
}
