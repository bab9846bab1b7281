package b.c.a.a.a.b;

import org.parceler.Parcel;

/**
 * When the student's trip runs, as "yyyy-MM-dd HH:mm:ss".
 */
@Parcel
public class StudentTime {

    String dateTime;

    public String getDateTime() {
        return dateTime;
    }
}
