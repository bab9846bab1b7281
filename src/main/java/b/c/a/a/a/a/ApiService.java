/*
 * Declares the Retrofit calls to the school server, one for each kind of request. Each call takes
 * the absolute URL, the JSON body, and the Content-Type and Authorization header values from the
 * caller, and returns a Call whose body is parsed into the matching response model. LoginPresenter
 * runs these calls with enqueue and a callback; the tests' logIn runs them with a blocking
 * execute. A null header value makes Retrofit leave that header out, so the schools and login
 * requests are sent without a token.
 */
package b.c.a.a.a.a;

import b.c.a.a.a.b.InfoResponse;
import b.c.a.a.a.b.LoginResponse;
import b.c.a.a.a.b.RoutesResponse;
import b.c.a.a.a.b.SchoolsResponse;
import b.c.a.a.a.b.StudentsResponse;
import b.c.a.a.a.b.SuccessResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The school server's API. Every call posts a JSON body to the full URL it is given
 * (AppConstants.BASE_URL + "/APIs_Mobile/API_V4/Api/Transportation/<Name>.php").
 */
public interface ApiService {

    @POST
    Call<SchoolsResponse> getSchools(@Url String url, @Body RequestBody body,
                                     @Header("Content-Type") String contentType, @Header("Authorization") String authorization);

    @POST
    Call<LoginResponse> login(@Url String url, @Body RequestBody body,
                              @Header("Content-Type") String contentType, @Header("Authorization") String authorization);

    @POST
    Call<RoutesResponse> getRoutes(@Url String url, @Body RequestBody body,
                                   @Header("Content-Type") String contentType, @Header("Authorization") String authorization);

    /**
     * getRoute answers with the students of one route, typed as StudentsResponse, not with a
     * single Route.
     */
    @POST
    Call<StudentsResponse> getRoute(@Url String url, @Body RequestBody body,
                                    @Header("Content-Type") String contentType, @Header("Authorization") String authorization);

    @POST
    Call<InfoResponse> getStudentInfo(@Url String url, @Body RequestBody body,
                                      @Header("Content-Type") String contentType, @Header("Authorization") String authorization);

    @POST
    Call<SuccessResponse> updateStudents(@Url String url, @Body RequestBody body,
                                         @Header("Content-Type") String contentType, @Header("Authorization") String authorization);
}
