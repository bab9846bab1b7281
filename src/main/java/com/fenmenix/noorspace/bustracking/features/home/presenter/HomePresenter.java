/*
 * Runs the home screen's work outside the view: it posts the routes request, shows three dialogs
 * anchored at the bottom, and starts the next activity from them. sendGetRoutesRequest shows the
 * loading dialog, builds a JSON body from the staff id and the saved language, and enqueues the
 * call with a GetRoutesCallback, which hides the dialog and passes the routes to homeView.
 * showTransportationLineDialog takes a route list and the same filter codes, keeps the matching
 * routes, and opens trip details for the chosen one. Settings are read from and written to the
 * "Pref" shared preferences file.
 */
package com.fenmenix.noorspace.bustracking.features.home.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import b.c.a.a.a.b.Route;
import b.c.a.a.a.b.RoutesResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.fenmenix.noorspace.bustracking.R;
import com.fenmenix.noorspace.bustracking.features.home.view.HomeActivity;
import com.fenmenix.noorspace.bustracking.features.home.view.HomeView;
import com.fenmenix.noorspace.bustracking.features.login.view.LoginActivity;
import com.fenmenix.noorspace.bustracking.features.tripDetail.view.TripDetailActivity;
import com.fenmenix.noorspace.bustracking.utils.AppConstants;
import com.fenmenix.noorspace.bustracking.utils.AppSharedMethods;
import com.fenmenix.noorspace.bustracking.utils.LoadingDialog;
import com.fenmenix.noorspace.bustracking.utils.NoorSpaceApp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class HomePresenter {

    /**
     * Package-private so GetRoutesCallback logs under the same tag.
     */
    final String logTag = HomePresenter.class.getSimpleName();

    /**
     * Package-private, like homeView below, because GetRoutesCallback reads both to show toasts
     * and to deliver the routes result.
     */
    Activity activity;
    HomeView homeView;

    /**
     * Created on the first showProgress call and reused afterwards, so repeated requests share one
     * dialog; null until then, which hideProgress checks.
     */
    private LoadingDialog progressDialog;


    // Constructor
    public HomePresenter(Activity activity, HomeView homeView) {
        this.activity = activity;
        this.homeView = homeView;
    }

    /**
     * Produces {"StaffTableID": user_id, "lang": saved language}, with lang falling back to "en"
     * when nothing is saved; for example, user "42" with Arabic saved gives
     * {"StaffTableID":"42","lang":"ar"}. A null user_id leaves StaffTableID out, because
     * JSONObject.put with a null value removes the key.
     */
    private JSONObject buildRoutesRequestBody(String user_id) {
        JSONObject getRoutesJSONObject = new JSONObject();

        try {
            getRoutesJSONObject.put("StaffTableID", user_id);

            // Get preferred language
            SharedPreferences prefs = NoorSpaceApp.getInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE);
            String lang = prefs.getString("Pref_My_Lang", "en");
            getRoutesJSONObject.put("lang", lang);
        } catch (JSONException e) {
            // On a JSONException the object built so far is still returned, so the request may go
            // out with fields missing.
            e.printStackTrace();
        }

        // Output the JSONObject result
        return getRoutesJSONObject;
    }

    /**
     * Does nothing when showProgress was never called, so GetRoutesCallback can call it on every
     * outcome.
     */
    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.hideLoading();
        }
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(activity);
        }
        progressDialog.showLoading();
    }


    /* ================================== Dialogs ================================== */

    public void showChangeLanguageDialog() {
        // Theme id 0 makes the builder use the activity's default alert dialog theme.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, 0);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_change_language, null);
        dialogBuilder.setView(view);
        final AlertDialog dialog = dialogBuilder.create();

        RadioButton englishRadioButton = view.findViewById(R.id.radioButton_english);
        RadioButton arabicRadioButton = view.findViewById(R.id.radioButton_arabic);
        Button cancelButton = view.findViewById(R.id.button_cancel);

        // Get the value of the language to be checked.
        SharedPreferences prefs = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);
        String language = prefs.getString("Pref_My_Lang", "en");
        // Any saved value other than "ar", including the "en" default, checks the English button.
        if (language.equals("ar")) {
            arabicRadioButton.setChecked(true);
        } else {
            englishRadioButton.setChecked(true);
        }

        // One editor is shared by both radio listeners, and each click writes and applies its own
        // value.
        SharedPreferences.Editor prefsEditor = prefs.edit();

        // Runs even when Arabic was already checked, so re-tapping it still restarts the screen.
        // The clear-task flags drop the existing activities, leaving only the new HomeActivity on
        // the back stack.
        arabicRadioButton.setOnClickListener(v -> {
            // Save
            prefsEditor.putString("Pref_My_Lang", "ar");
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // restarted HomeActivity already reads the new value.
            prefsEditor.apply();

            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        });

        // Same sequence as the Arabic button, saving "en".
        englishRadioButton.setOnClickListener(v -> {
            // Save
            prefsEditor.putString("Pref_My_Lang", "en");
            prefsEditor.apply();

            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        });

        cancelButton.setOnClickListener(v -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(true);
        // The window is styled after show(); the null check skips styling when the dialog has no
        // window.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            AppSharedMethods.setBottomDialogWindow(window);
        }
    }


    /* ================================================================== */
    /* =============================== REST ============================== */
    /* ================================================================== */

    public void sendGetRoutesRequest(String user_id, final int filterMode) {
        // The dialog shown here stays up until GetRoutesCallback hides it in onResponse or
        // onFailure.
        showProgress();

        // Attempt to retrieve Routes given the request body as JSONObject format
        String url = AppConstants.BASE_URL + "/APIs_Mobile/API_V4/Api/Transportation/getRoutes.php";
        JSONObject getRoutesJSONObject = buildRoutesRequestBody(user_id);
        Log.d(logTag, "sendGetRoutesRequest:getRoutesJSONObject " + getRoutesJSONObject.toString());

        // Retrieve the token
        SharedPreferences prefs = NoorSpaceApp.getInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE);
        // When no token is stored, the header becomes "Bearer " followed by a single space.
        String token = "Bearer " + prefs.getString("com.fenmenix.noorspace.bustracking.EXTRA_USER_TOKEN", " ");

        // Result
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getRoutesJSONObject.toString());
        // The service method takes the full URL, built here from BASE_URL plus the path, along
        // with the body, the content type and the authorization header.
        Call<RoutesResponse> call = NoorSpaceApp.getApiService().getRoutes(url, body, "application/json", token);
        // enqueue returns at once; the callback runs later and carries filterMode so the loaded
        // routes keep the requested direction.
        call.enqueue(new GetRoutesCallback(this, filterMode));
    }

    /**
     * filterMode picks the predicate used on each route's trip id and bus status id: 1
     * isToSchoolDropOff, 2 isToHomeDropOff, 3 isToSchoolPickUp, 4 isToHomePickUp. Any
     * other value leaves the list empty.
     */
    public void showTransportationLineDialog(ArrayList<Route> allRoutes, final int filterMode) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, 0);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_choose_transportation_line, null);
        dialogBuilder.setView(view);
        final AlertDialog dialog = dialogBuilder.create();
        Button confirmButton = view.findViewById(R.id.button_confirm);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_transportationLine);

        // The adapter receives this same list, so the selected position in the confirm handler
        // indexes into it, not into allRoutes.
        ArrayList<Route> sameDirectionRoutes = new ArrayList<>();
        // When no route matches, or filterMode is not 1 to 4, the dialog still opens with an empty
        // list, and confirm then only shows the select-a-line toast.
        switch (filterMode) {
            case 1:
                for (Route route : allRoutes) {
                    if (AppSharedMethods.isToSchoolDropOff(route.getTripId(), route.getBusStatusId()))
                        sameDirectionRoutes.add(route);
                }
                break;
            case 2:
                for (Route route : allRoutes) {
                    if (AppSharedMethods.isToHomeDropOff(route.getTripId(), route.getBusStatusId()))
                        sameDirectionRoutes.add(route);
                }
                break;
            case 3:
                for (Route route : allRoutes) {
                    if (AppSharedMethods.isToSchoolPickUp(route.getTripId(), route.getBusStatusId()))
                        sameDirectionRoutes.add(route);
                }
                break;
            case 4:
                for (Route route : allRoutes) {
                    if (AppSharedMethods.isToHomePickUp(route.getTripId(), route.getBusStatusId()))
                        sameDirectionRoutes.add(route);
                }
                break;
        }

        final TransportationLineAdapter adapter = new TransportationLineAdapter(activity, sameDirectionRoutes);
        recyclerView.setAdapter(adapter);
        // Fixed size is declared because the list content does not change while the dialog is
        // open.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        confirmButton.setOnClickListener(v -> {
            // NO_POSITION is the adapter's starting value: no line chosen yet.
            if (adapter.getSelectedPosition() == RecyclerView.NO_POSITION) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_please_select_transportation_line), Toast.LENGTH_LONG).show();
                return;
            }

            // Valid because the selection is checked against NO_POSITION above and adapter
            // positions come from sameDirectionRoutes.
            Route selectedRoute = sameDirectionRoutes.get(adapter.getSelectedPosition());
            SharedPreferences prefs = NoorSpaceApp.getInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE);
            // An empty string is passed on when no user id is stored.
            String userId = prefs.getString("com.fenmenix.noorspace.bustracking.EXTRA_USER_ID", "");

            final String busGroupTableId = selectedRoute.getBusGroupTableId();
            final int busStatusId = selectedRoute.getBusStatusId();
            final String busTableId = selectedRoute.getBusTableId();
            final int tripId = selectedRoute.getTripId();

            // Set View trip details
            Intent intent = TripDetailActivity.newIntent(activity);
            intent.putExtra("com.fenmenix.noorspace.bustracking.EXTRA_USER_ID", userId);
            intent.putExtra("com.fenmenix.noorspace.bustracking.EXTRA_BUS_GROUP_TABLE_ID", busGroupTableId);
            intent.putExtra("com.fenmenix.noorspace.bustracking.EXTRA_BUS_TABLE_ID", busTableId);
            intent.putExtra("com.fenmenix.noorspace.bustracking.EXTRA_BUS_STATUS_ID", busStatusId);

            // Uses the same test as filterMode 1, so only a to-school drop-off route sets the mass
            // drop-off flag; for every other route the extra is absent.
            if (AppSharedMethods.isToSchoolDropOff(tripId, busStatusId)) {
                // Mass drop_off
                intent.putExtra("com.fenmenix.noorspace.bustracking.EXTRA_MASS_DROP_OFF", true);
            }

            activity.startActivity(intent);
            // HomeActivity stays on the back stack under TripDetailActivity, because no clear
            // flags are set here.
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            AppSharedMethods.setBottomDialogWindow(window);
        }
    }

    /**
     * Signing out only sets Pref_Is_Login to false; the token, user id and language stay in
     * preferences.
     */
    public void showSignOutDialog() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, 0);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_confirm_signout, null);
        dialogBuilder.setView(view);
        final AlertDialog dialog = dialogBuilder.create();

        Button confirmButton = view.findViewById(R.id.button_confirm);
        Button cancelButton = view.findViewById(R.id.button_cancel);

        confirmButton.setOnClickListener(v -> {
            SharedPreferences prefs = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putBoolean("Pref_Is_Login", false);
            prefsEditor.apply();

            Intent intent = LoginActivity.createIntent(activity);
            // The clear-task flags leave only LoginActivity on the back stack, so Back cannot
            // return to the home screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();

            dialog.dismiss();
        });

        cancelButton.setOnClickListener(v -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            AppSharedMethods.setBottomDialogWindow(window);
        }
    }


}
