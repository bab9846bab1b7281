/*
 * The results of a route's students reply, wrapping the student list.
 */
package b.c.a.a.a.b;

import java.util.ArrayList;

public class StudentList {

    ArrayList<Student> students;

    public ArrayList<Student> getStudents() {
        return students;
    }
}
