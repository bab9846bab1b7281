package b.c.a.a.a.b;

/**
 * A server answer that only tells whether the request succeeded; the other answers extend it.
 */
public class SuccessResponse {

    boolean success;

    public boolean getSuccess() {
        return success;
    }
}
