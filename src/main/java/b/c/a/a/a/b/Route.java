/*
 * One entry of a RoutesResponse's results. HomeActivity comments each trip button with the tripId
 * and busStatusId pair it selects.
 */
package b.c.a.a.a.b;

/**
 * A bus line of one trip: tripId 1 or 2, busStatusId 1 or 2.
 */
public class Route {

    String name;
    String busGroupTableId;
    String busTableId;
    int tripId;
    int busStatusId;

    public String getName() {
        return name;
    }

    public String getBusGroupTableId() {
        return busGroupTableId;
    }

    public String getBusTableId() {
        return busTableId;
    }

    public int getTripId() {
        return tripId;
    }

    public int getBusStatusId() {
        return busStatusId;
    }
}
