/*
 * Tests the trip screen, opened with the extras of the North line's school pick-up, against the
 * stub server. The screen shows the trip's date and weekday and one tile per student with that
 * student's mark. Tapping a tile toggles it between pick-up and attend, and closing the trip sends
 * the marks to the server, which keeps them. The info icon shows the student's first guardian.
 * Failed loads, closes and info requests toast. A network failure while loading offers a retry
 * dialog. Recreation keeps the students without a new request, and photos load through Glide and
 * hide their progress bars.
 */
package com.fenmenix.noorspace.bustracking.features.tripDetail.presenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import b.c.a.a.a.b.SuccessResponse;
import b.c.a.a.a.b.InfoResponse;

import com.fenmenix.noorspace.bustracking.AppTestBase;
import com.fenmenix.noorspace.bustracking.R;
import com.fenmenix.noorspace.bustracking.features.tripDetail.view.TripDetailActivity;
import com.fenmenix.noorspace.bustracking.utils.AppConstants;
import com.fenmenix.noorspace.bustracking.utils.AppSharedMethods;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

public class TripDetailTest extends AppTestBase {

    /**
     * Runs before each test; the info and load tests also call it again to store a valid token
     * after writing a bad one.
     */
    @Before
    public void logIn() throws Exception {
        logIn(1, "driver", "bus123");
    }

    /** The trip of the North line's pick-up on the way to school (route 101). */
    private static Intent northLine() {
        // The ids are String extras and the bus status an int, 1 for pick-up; the extras are the
        // same as those HomeActivity sends.
        return new Intent(Intent.ACTION_VIEW).setClassName("com.fenmenix.noorspace.bustracking", TripDetailActivity.class.getName())
                .putExtra("com.fenmenix.noorspace.bustracking.EXTRA_USER_ID", "12")
                .putExtra("com.fenmenix.noorspace.bustracking.EXTRA_BUS_GROUP_TABLE_ID", "7")
                .putExtra("com.fenmenix.noorspace.bustracking.EXTRA_BUS_TABLE_ID", "3")
                .putExtra("com.fenmenix.noorspace.bustracking.EXTRA_BUS_STATUS_ID", 1);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static RecyclerView students(TripDetailActivity trip) {
        return trip.findViewById(R.id.recyclerView_students);
    }

    /**
     * The students come from the server asynchronously, so the screen counts as loaded only once
     * the adapter is set and has at least one row.
     */
    private static TripDetailActivity loaded(TripDetailActivity trip) throws Exception {
        waitUntil(() -> students(trip).getAdapter() != null && students(trip).getAdapter().getItemCount() > 0);
        return trip;
    }

    /**
     * Reads the status text of the tile at position.
     */
    private static String status(TripDetailActivity trip, int position) throws Exception {
        return text(item(students(trip), position), R.id.textView_student_status);
    }

    @Test
    public void showsTheTripsDateDayAndOneTilePerStudent() throws Exception {
        TripDetailActivity trip = loaded(start(TripDetailActivity.class, northLine()));
        assertEquals(4, students(trip).getAdapter().getItemCount());
        // The date and the weekday come from the trip's time, which has the form "yyyy-MM-dd
        // HH:mm:ss".
        assertEquals("2026-12-14", text(trip.getWindow().getDecorView(), R.id.textView_trip_date));
        assertEquals("Monday", text(trip.getWindow().getDecorView(), R.id.textView_trip_day));
        assertEquals("Omar Khaled", text(item(students(trip), 0), R.id.textView_student_name));
        // The four students begin with four different marks, so one tap on each covers every case
        // of the toggle.
        assertEquals(string(R.string.text_pickup), status(trip, 0));
        assertEquals(string(R.string.text_attend), status(trip, 1));
        assertEquals(string(R.string.text_absent), status(trip, 2));
        assertEquals(string(R.string.text_leave), status(trip, 3));
        assertEquals(string(R.string.text_close_trip), text(trip.getWindow().getDecorView(), R.id.button_close_trip));
        assertEquals(View.VISIBLE, trip.findViewById(R.id.button_close_trip).getVisibility());
    }

    @Test
    public void massDropOffTripSaysSoOnItsButton() {
        // The mass drop-off extra changes only the close button's label.
        TripDetailActivity trip = start(TripDetailActivity.class, northLine().putExtra("com.fenmenix.noorspace.bustracking.EXTRA_MASS_DROP_OFF", true));
        assertEquals(string(R.string.text_mass_drop_off), text(trip.getWindow().getDecorView(), R.id.button_close_trip));
    }

    @Test
    public void closingTheTripSendsEveryTogglableMarkAndTheServerKeepsThem() throws Exception {
        TripDetailActivity trip = loaded(start(TripDetailActivity.class, northLine()));
        // Tapping each tile once turns pick-up into attend and attend into pick-up, while absent
        // and leave stay as they are, as the next four checks show.
        item(students(trip), 0).performClick();
        item(students(trip), 1).performClick();
        item(students(trip), 2).performClick();
        item(students(trip), 3).performClick();
        assertEquals(string(R.string.text_attend), status(trip, 0));
        assertEquals(string(R.string.text_pickup), status(trip, 1));
        assertEquals(string(R.string.text_absent), status(trip, 2));
        assertEquals(string(R.string.text_leave), status(trip, 3));

        // Closing sends the marks; the screen finishes and then shows the success toast.
        trip.findViewById(R.id.button_close_trip).performClick();
        waitUntil(trip::isFinishing);
        assertEquals(string(R.string.msg_operation_completed_successfully), ShadowToast.getTextOfLatestToast());

        // Opening the same trip again returns the toggled marks, so the server stored them.
        TripDetailActivity reloaded = loaded(start(TripDetailActivity.class, northLine()));
        assertEquals(string(R.string.text_attend), status(reloaded, 0));
        assertEquals(string(R.string.text_pickup), status(reloaded, 1));
    }

    @Test
    public void closingFailsWithAToastAndTheScreenStays() throws Exception {
        TripDetailActivity trip = loaded(start(TripDetailActivity.class, northLine()));
        // A {"success":false} answer to the close toasts the general error and leaves the screen
        // open.
        new UpdateStudentsCallback(new TripDetailPresenter(trip, trip))
                .onResponse(null, Response.success(new Gson().fromJson("{\"success\":false}", SuccessResponse.class)));
        assertEquals(string(R.string.msg_some_error_happens), ShadowToast.getTextOfLatestToast());

        // With the server down, the close request fails and a check-network toast follows.
        server.stop();
        trip.findViewById(R.id.button_close_trip).performClick();
        waitForToast(string(R.string.msg_check_network_status));

        // The toast is reset so that the offline check below can only pass on a new toast.
        ShadowToast.reset();
        setOnline(false);
        // Offline, the close makes no request: it toasts at once and the screen stays.
        trip.findViewById(R.id.button_close_trip).performClick();
        assertEquals(string(R.string.msg_check_network_status), ShadowToast.getTextOfLatestToast());
        assertFalse(trip.isFinishing());
        server.start(port);
    }

    @Test
    public void loadFailuresToastAndANetworkFailureOffersARetry() throws Exception {
        // Bus table "99" has no students on the stub, so the load toasts that the trip has none.
        start(TripDetailActivity.class, northLine().putExtra("com.fenmenix.noorspace.bustracking.EXTRA_BUS_TABLE_ID", "99"));
        waitForToast(string(R.string.msg_no_students_on_trip));

        // A token the server refuses makes the load toast the general error; logIn then stores a
        // valid token again.
        prefs().edit().putString("com.fenmenix.noorspace.bustracking.EXTRA_USER_TOKEN", "expired").apply();
        start(TripDetailActivity.class, northLine());
        waitForToast(string(R.string.msg_some_error_happens));
        logIn();

        server.stop();
        TripDetailActivity trip = start(TripDetailActivity.class, northLine());
        waitForToast(string(R.string.msg_check_network_status));
        // The retry dialog is added after the toast, so the main looper is run until the fragment
        // can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment noNetwork = (DialogFragment) trip.getSupportFragmentManager().findFragmentByTag("NoNetworkFragment");
        server.start(port);
        // Once the server is back, try again reloads the same trip into the same screen.
        noNetwork.getDialog().findViewById(R.id.button_try_again).performClick();
        loaded(trip);
    }

    @Test
    public void offlineStartOffersARetryThatLoadsTheTrip() throws Exception {
        // Offline at start the screen makes no request; the retry dialog shows and the student
        // list isn't on screen yet.
        setOnline(false);
        TripDetailActivity trip = start(TripDetailActivity.class, northLine());
        DialogFragment noNetwork = (DialogFragment) trip.getSupportFragmentManager().findFragmentByTag("NoNetworkFragment");
        assertNull(trip.findViewById(R.id.recyclerView_students));
        // Back online, a single tap on try again loads all four students.
        setOnline(true);
        noNetwork.getDialog().findViewById(R.id.button_try_again).performClick();
        assertEquals(4, students(loaded(trip)).getAdapter().getItemCount());
    }

    @Test
    public void infoIconShowsTheStudentsFirstGuardian() throws Exception {
        TripDetailActivity trip = loaded(start(TripDetailActivity.class, northLine()));
        // The dialog's fields come from the info answer; the name and mark match the tile.
        item(students(trip), 0).findViewById(R.id.imageView_student_info).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        View dialog = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textView_student_guardian).getRootView();
        assertEquals("Omar Khaled", text(dialog, R.id.textView_student_name));
        assertEquals(string(R.string.text_pickup), text(dialog, R.id.textView_student_status));
        assertEquals("Khaled Omar", text(dialog, R.id.textView_student_guardian));
        assertEquals("12 Palm Street", text(dialog, R.id.textView_student_address));
        assertEquals("06 555 0101", text(dialog, R.id.textView_student_home_phone));
        assertEquals("06 555 0201", text(dialog, R.id.textView_student_work_phone));

        // Kept so that the wait below ends only when the second student's dialog has replaced it.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        item(students(trip), 2).findViewById(R.id.imageView_student_info).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        dialog = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textView_student_guardian).getRootView();
        assertEquals("Yousef Ali", text(dialog, R.id.textView_student_name));
        assertEquals(string(R.string.text_absent), text(dialog, R.id.textView_student_status));
        // A student with no guardian in the answer gets an empty guardian field.
        assertEquals("", text(dialog, R.id.textView_student_guardian));
    }

    @Test
    public void studentInfoFailuresToastAndARefusalShowsNothing() throws Exception {
        TripDetailActivity trip = loaded(start(TripDetailActivity.class, northLine()));
        // A refusal with a null second argument shows neither a toast nor a dialog.
        new StudentInfoCallback(new TripDetailPresenter(trip, trip), null)
                .onResponse(null, Response.success(new Gson().fromJson("{\"success\":false}", InfoResponse.class)));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A refused token makes the info request toast the general error, and a server that can't
        // be reached gives the check-network toast; neither opens a dialog.
        prefs().edit().putString("com.fenmenix.noorspace.bustracking.EXTRA_USER_TOKEN", "expired").apply();
        item(students(trip), 0).findViewById(R.id.imageView_student_info).performClick();
        waitForToast(string(R.string.msg_some_error_happens));

        server.stop();
        item(students(trip), 0).findViewById(R.id.imageView_student_info).performClick();
        waitForToast(string(R.string.msg_check_network_status));
        server.start(port);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void recreationKeepsTheStudentsAndTheirMarksWithoutARequest() throws Exception {
        ActivityController<TripDetailActivity> controller = Robolectric.buildActivity(TripDetailActivity.class, northLine()).setup();
        loaded(controller.get());
        item(students(controller.get()), 0).performClick();
        // The server is stopped before recreation, so any request would fail and bring up the
        // retry dialog.
        server.stop();

        // After recreation the four students and the attend mark toggled on tile 0 are still
        // there, with no retry dialog.
        controller.recreate();
        assertEquals(4, students(controller.get()).getAdapter().getItemCount());
        assertEquals(string(R.string.text_attend), status(controller.get(), 0));
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("NoNetworkFragment"));
        server.start(port);
    }

    @Test
    public void photosLoadThroughTheAppsGlideRequestsAndHideTheirProgressBar() throws Exception {
        // The app's Glide module makes every request manager a GlideRequests, so the tiles' photos
        // load through it.
        TripDetailActivity trip = loaded(start(TripDetailActivity.class, northLine()));
        View tile = item(students(trip), 0);
        Drawable placeholder = trip.getResources().getDrawable(R.drawable.ic_icon);
        waitUntil(() -> tile.findViewById(R.id.progressBar_loading).getVisibility() == View.GONE);
        Drawable photo = ((ImageView) tile.findViewById(R.id.circleImageView_student_pic)).getDrawable();
        // The loaded photo's width differs from the placeholder's, so the image view holds the
        // photo and not ic_icon.
        assertNotEquals(placeholder.getIntrinsicWidth(), photo.getIntrinsicWidth());

        // A plain View stands for the progress bar; loadImage must hide it even when the URL gives
        // no image.
        View progress = new View(trip);
        ImageView view = new ImageView(trip);
        view.setLayoutParams(new ViewGroup.LayoutParams(50, 50));
        AppSharedMethods.loadImage(trip, AppConstants.BASE_URL + "/photos/missing.png", view, progress, R.drawable.ic_icon);
        waitUntil(() -> progress.getVisibility() == View.GONE);
    }
}
