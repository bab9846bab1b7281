/*
 * One student on a route, carried between screens by Parceler, which copies these fields directly.
 * attendant is the only field with a setter, so it is the one value that code outside this package
 * can change; the other fields stay as received.
 */
package b.c.a.a.a.b;

import org.parceler.Parcel;

/**
 * A student of a route. absent, leave and attendant are 0 or 1; image is the photo's address
 * without its scheme.
 */
@Parcel
public class Student {

    String studentId;
    String routeId;
    String englishFullName;
    String arabicFullName;
    String image;
    int absent;
    int leave;
    int attendant;
    StudentTime studentTime;

    public String getStudentId() {
        return studentId;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getEnglishFullName() {
        return englishFullName;
    }

    public String getArabicFullName() {
        return arabicFullName;
    }

    public String getImage() {
        return image;
    }

    public int getAbsent() {
        return absent;
    }

    public int getLeave() {
        return leave;
    }

    public int getAttendant() {
        return attendant;
    }

    public void setAttendant(int attendant) {
        this.attendant = attendant;
    }

    public StudentTime getStudentTime() {
        return studentTime;
    }
}
