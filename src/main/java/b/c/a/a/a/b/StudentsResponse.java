/*
 * The getRoute reply: the success flag plus a StudentList under results.
 */
package b.c.a.a.a.b;

public class StudentsResponse extends SuccessResponse {

    StudentList results;

    public StudentList getResults() {
        return results;
    }
}
