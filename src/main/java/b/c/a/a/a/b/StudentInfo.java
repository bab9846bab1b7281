/*
 * The results of a student info reply: that student's guardians.
 */
package b.c.a.a.a.b;

import java.util.ArrayList;

public class StudentInfo {

    ArrayList<GuardianModel> guardians;

    public ArrayList<GuardianModel> getGuardians() {
        return guardians;
    }
}
