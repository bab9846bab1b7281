package b.c.a.a.a.b;

import org.parceler.Parcel;

/**
 * A school as the server lists it.
 */
@Parcel
public class IdNamePair {

    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
