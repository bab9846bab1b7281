/*
 * One guardian in a StudentInfo's list: name, address, and home and work phones, readable only
 * through getters.
 */
package b.c.a.a.a.b;

public class GuardianModel {

    String guardianName;
    String address;
    String homePhone;
    String workPhone;

    public String getGuardianName() {
        return guardianName;
    }

    public String getAddress() {
        return address;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public String getWorkPhone() {
        return workPhone;
    }
}
