package b.c.a.a.a.b;

/**
 * The login answer: the token sent as "Bearer <token>" and the staff member's id.
 */
public class LoginResponse extends SuccessResponse {

    String token;
    String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
