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

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
