/*
 * The student info reply: the success flag, plus a StudentInfo holding the guardians.
 */
package b.c.a.a.a.b;

public class InfoResponse extends SuccessResponse {

    StudentInfo results;

    public StudentInfo getResults() {
        return results;
    }
}
