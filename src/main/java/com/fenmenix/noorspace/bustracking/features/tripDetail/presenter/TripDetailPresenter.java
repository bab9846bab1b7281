/*
 * Carries out the trip detail screen's network work. requestRouteDetail loads the students on a
 * trip, requestStudentInfo loads one student's guardian details, and requestUpdateStudents posts
 * every student's attendant flag. Each request shows one shared LoadingDialog, builds a JSON body,
 * adds a bearer token read from the "Pref" shared preferences, and enqueues a Retrofit call. The
 * matching callback class then hides the dialog and reports to the TripDetailView or the activity.
 * showStudentDetailsDialog renders the result of a student info request as a dialog.
 */
package com.fenmenix.noorspace.bustracking.features.tripDetail.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import b.c.a.a.a.b.GuardianModel;
import b.c.a.a.a.b.InfoResponse;
import b.c.a.a.a.b.Student;
import b.c.a.a.a.b.StudentsResponse;
import b.c.a.a.a.b.SuccessResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.fenmenix.noorspace.bustracking.R;
import com.fenmenix.noorspace.bustracking.features.tripDetail.view.TripDetailView;
import com.fenmenix.noorspace.bustracking.utils.AppConstants;
import com.fenmenix.noorspace.bustracking.utils.AppSharedMethods;
import com.fenmenix.noorspace.bustracking.utils.GlideHelper;
import com.fenmenix.noorspace.bustracking.utils.LoadingDialog;
import com.fenmenix.noorspace.bustracking.utils.NoorSpaceApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TripDetailPresenter {

    /**
     * tag, activity and view are package-visible so the three callback classes can log, show
     * toasts and call the view through this presenter.
     */
    final String tag = TripDetailPresenter.class.getSimpleName();
    Activity activity;
    TripDetailView view;

    /**
     * Created on the first showLoading and reused by every later request.
     */
    private LoadingDialog loadingDialog;


    public TripDetailPresenter(Activity activity, TripDetailView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Package-visible for the callbacks; it does nothing if no request has created the dialog yet.
     */
    final void hideLoading() {
        if (loadingDialog != null) loadingDialog.hide();
    }

    private void showLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
    }

    /**
     * A JSONException from put is only printed, so the caller still gets the object with whatever
     * keys were added before the failure. lang comes from Pref_My_Lang and is "en" when that key
     * is unset.
     */
    private JSONObject buildRouteJson(
            String userId, String busGroupTableId, String busTableId, int busStatusId) {
        JSONObject json = new JSONObject();
        try {
            json.put("UserID", userId);
            json.put("BusGroupTableID", busGroupTableId);
            json.put("BusTableID", busTableId);
            json.put("BusStatusID", busStatusId);
            json.put("lang", NoorSpaceApp.getInstance()
                    .getSharedPreferences("Pref", Context.MODE_PRIVATE).getString("Pref_My_Lang", "en"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void requestRouteDetail(String userId, String busGroupTableId, String busTableId, int busStatusId) {
        // The dialog is shown before the call is enqueued; RouteDetailCallback hides it on both a
        // reply and a failure.
        showLoading();

        JSONObject getRouteJsonObject = buildRouteJson(userId, busGroupTableId, busTableId, busStatusId);
        Log.d(tag, "sendGetRouteDetailRequest:getRoutesJSONObject "
                + getRouteJsonObject.toString());

        // The JSON text travels as the request body; the content type string and the bearer header
        // are passed to getRoute as separate arguments.
        RequestBody postRouteBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getRouteJsonObject.toString());

        // The token is read from Pref at call time, so a token saved after this presenter was
        // built is still used.
        retrofit2.Call<StudentsResponse> call = NoorSpaceApp.getApiService().getRoute(AppConstants.BASE_URL + "/APIs_Mobile/API_V4/Api/Transportation/Route.php",
                postRouteBody, "application/json",
                "Bearer " + NoorSpaceApp.getInstance()
                        .getSharedPreferences("Pref", Context.MODE_PRIVATE).getString("com.fenmenix.noorspace.bustracking.EXTRA_USER_TOKEN", " "));
        // enqueue returns at once; the reply arrives later on RouteDetailCallback, which Retrofit
        // on Android runs on the main thread, where its toasts and view calls belong.
        call.enqueue(new RouteDetailCallback(this));
    }


    private JSONObject buildStudentIdJson(String studentId) {
        JSONObject json = new JSONObject();
        try {
            json.put("StudentID", studentId);
            json.put("lang", NoorSpaceApp.getInstance()
                    .getSharedPreferences("Pref", Context.MODE_PRIVATE).getString("Pref_My_Lang", "en"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Only studentId goes into the body; student rides along in StudentInfoCallback so the reply
     * can be paired with the tapped row.
     */
    public void requestStudentInfo(String studentId, Student student) {
        showLoading();
        JSONObject studentInfoJSONObject = buildStudentIdJson(studentId);
        Log.d(tag, "sendGetStudentInfoRequest:studentInfoJSONObject "
                + studentInfoJSONObject.toString());

        RequestBody post_studentInfoBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                studentInfoJSONObject.toString());

        retrofit2.Call<InfoResponse> call = NoorSpaceApp.getApiService().getStudentInfo(AppConstants.BASE_URL + "/APIs_Mobile/API_V4/Api/Transportation/StudentInfo.php",
                post_studentInfoBody, "application/json",
                "Bearer " + NoorSpaceApp.getInstance()
                        .getSharedPreferences("Pref", Context.MODE_PRIVATE).getString("com.fenmenix.noorspace.bustracking.EXTRA_USER_TOKEN", " "));
        call.enqueue(new StudentInfoCallback(this, student));
    }

    /**
     * Each student becomes an object with StudentID and attendant, with attendant sent as a
     * string. Example: two students with attendant 1 and 0 give a students array whose attendant
     * values are "1" and "0". An empty list still sends an empty array.
     */
    private JSONObject buildUpdateStudentsJson(String routeId, String userId,
                                               ArrayList<Student> students) {
        JSONObject json = new JSONObject();
        try {
            json.put("RouteID", routeId);
            json.put("UserID", userId);

            JSONArray studentsArray = new JSONArray();
            for (Student student : students) {
                JSONObject studentJSONObject = new JSONObject();
                studentJSONObject.put("StudentID", student.getStudentId());
                studentJSONObject.put("attendant", String.valueOf(student.getAttendant()));  // 1 = ATTENDANT , 0 = PickUp
                studentsArray.put(studentJSONObject);
            }
            json.put("students", studentsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    public void requestUpdateStudents(String routeId, String userId,
                                      ArrayList<Student> students) {
        // Same order as the other requests: dialog first, then build, log and enqueue.
        showLoading();

        JSONObject updateStudentJSONObject = buildUpdateStudentsJson(routeId, userId, students);

        Log.d(tag, "sendUpdateStudentsStatusRequest:getProperUpdateStudentJSONObject "
                + updateStudentJSONObject.toString());

        RequestBody updateStudentBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                updateStudentJSONObject.toString());

        retrofit2.Call<SuccessResponse> call = NoorSpaceApp.getApiService().updateStudents(AppConstants.BASE_URL + "/APIs_Mobile/API_V4/Api/Transportation/UpdateStudent.php",
                updateStudentBody, "application/json",
                "Bearer " + NoorSpaceApp.getInstance()
                        .getSharedPreferences("Pref", Context.MODE_PRIVATE).getString("com.fenmenix.noorspace.bustracking.EXTRA_USER_TOKEN", " "));
        // On a 2xx reply that reports success, UpdateStudentsCallback closes the activity.
        call.enqueue(new UpdateStudentsCallback(this));
    }

    /**
     * Builds, fills and shows the dialog in one pass; it reads mInfoResponse.getResults() for
     * guardians and mStudent for the picture, name and status.
     */
    public void showStudentDetailsDialog(InfoResponse mInfoResponse, Student mStudent) {
        Log.d(tag, "showStudentDetailsDialog:mRouteResultsStudentsModel "
                + new Gson().toJson(mStudent));


        // Theme id 0 makes the builder use the default alert dialog theme of the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent because the dialog provides its own window for the view.
        View alertDialogView = inflater.inflate(R.layout.dialog_student_details, null);
        builder.setView(alertDialogView);

        AlertDialog dialog = builder.create();

        CircleImageView studentPicCircleImageView = alertDialogView
                .findViewById(R.id.circleImageView_student_pic);
        ProgressBar loadingProgressBar = alertDialogView
                .findViewById(R.id.progressBar_loading);
        CircleImageView studentStatusCircleImageView = alertDialogView
                .findViewById(R.id.circleImageView_student_status);
        TextView studentNameTextView = alertDialogView
                .findViewById(R.id.textView_student_name);
        TextView studentStatusTextView = alertDialogView
                .findViewById(R.id.textView_student_status);
        TextView guardianName = alertDialogView.findViewById(R.id.textView_student_guardian);
        TextView guardianAddress = alertDialogView.findViewById(R.id.textView_student_address);
        TextView guardianHomePhone = alertDialogView.findViewById(R.id.textView_student_home_phone);
        TextView guardianWorkPhone = alertDialogView.findViewById(R.id.textView_student_work_phone);

        ArrayList<GuardianModel> guardianModels = mInfoResponse.getResults().getGuardians();
        // Only the first guardian is shown; a null or empty guardian list leaves the four guardian
        // fields as inflated.
        if (guardianModels != null && guardianModels.size() > 0) {
            GuardianModel guardianModel = guardianModels.get(0);
            guardianName.setText(guardianModel.getGuardianName());
            guardianAddress.setText(guardianModel.getAddress());
            guardianHomePhone.setText(guardianModel.getHomePhone());
            guardianWorkPhone.setText(guardianModel.getWorkPhone());
        }

        String imageUrl = "https://" + mStudent.getImage();
        AppSharedMethods.loadImage(activity, imageUrl, studentPicCircleImageView, loadingProgressBar, R.drawable.ic_icon);
        studentNameTextView.setText(AppSharedMethods.isArabic(activity) ? mStudent.getArabicFullName() : mStudent.getEnglishFullName());

        // Absent takes precedence over leave; outside those two cases, only attendant 1 shows
        // attended and any other value shows pick-up.
        if (mStudent.getAbsent() == 1 || mStudent.getLeave() == 1) {
            studentStatusCircleImageView.setVisibility(View.VISIBLE);
            GlideHelper.getGlideRequests(activity).loadDrawable(activity.getResources().getDrawable(R.drawable.circle_student_absent_status))
                    .into(studentStatusCircleImageView);
            studentStatusTextView.setTextColor(activity.getResources().getColor(R.color.colorStudentStatusAbsent));
            if (mStudent.getAbsent() == 1)
                studentStatusTextView.setText(activity.getResources().getString(R.string.text_absent));
            else
                studentStatusTextView.setText(activity.getResources().getString(R.string.text_leave));
        } else {
            if (mStudent.getAttendant() == 1) {
                studentStatusCircleImageView.setVisibility(View.VISIBLE);
                GlideHelper.getGlideRequests(activity).loadDrawable(activity.getResources().getDrawable(R.drawable.circle_student_attend_status))
                        .into(studentStatusCircleImageView);
                studentStatusTextView.setText(activity.getResources().getString(R.string.text_attend));
                studentStatusTextView.setTextColor(activity.getResources().getColor(R.color.colorStudentStatusAttend));
            } else {
                studentStatusCircleImageView.setVisibility(View.INVISIBLE);
                studentStatusTextView.setText(activity.getResources().getString(R.string.text_pickup));
                studentStatusTextView.setTextColor(activity.getResources().getColor(R.color.colorStudentStatusPickUp));
            }
        }

        // Tapping outside the dialog closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The window is adjusted after show(); a null window only skips setBottomDialogWindow.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null)
            AppSharedMethods.setBottomDialogWindow(dialogWindow);
    }
}
