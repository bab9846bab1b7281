/*
 * Tests the home screen against the stub server. Each of the four trip buttons sends its own
 * filter mode to the routes request and must list only that trip's lines. Confirming needs a
 * chosen line, then opens the trip with the ids, bus status and, for the school drop-off, the mass
 * drop-off flag. A routes answer that holds no routes, a server that can't be reached and a phone
 * with no network all end in a toast or in nothing, but never in a line picker.
 */
package com.fenmenix.noorspace.bustracking.features.home.presenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import b.c.a.a.a.b.RoutesResponse;

import com.fenmenix.noorspace.bustracking.AppTestBase;
import com.fenmenix.noorspace.bustracking.R;
import com.fenmenix.noorspace.bustracking.features.home.view.HomeActivity;
import com.fenmenix.noorspace.bustracking.features.settings.view.SettingsActivity;
import com.fenmenix.noorspace.bustracking.features.tripDetail.view.TripDetailActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

public class HomeTest extends AppTestBase {

    private HomeActivity home;

    /**
     * Runs before each test: logs in as staff member "12" of school 1 and opens the home screen.
     */
    @Before
    public void openHome() throws Exception {
        logIn(1, "driver", "bus123");
        home = start(HomeActivity.class, new Intent());
    }

    /** Taps the trip button and returns the line picker's list once it shows. */
    private RecyclerView linePicker(int buttonId) throws Exception {
        // The routes answer arrives asynchronously, so the wait is for a dialog other than the one
        // shown before the tap; otherwise an earlier picker could be returned.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        home.findViewById(buttonId).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerView_transportationLine);
    }

    /**
     * Collects the line names in the adapter's order; item gives the row view at each position.
     */
    private List<String> lines(RecyclerView list) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) item(list, i).findViewById(R.id.textView_transportationLine)).getText().toString());
        }
        return names;
    }

    @Test
    public void eachTripButtonListsTheLinesOfItsTripAndBusStatus() throws Exception {
        // By HomeActivity's onClick these buttons send modes 1, 2, 3 and 4; only mode 3, the
        // school pick-up, has two lines.
        assertEquals(List.of("North line to school"), lines(linePicker(R.id.button_to_school_drop_off)));
        assertEquals(List.of("North line home"), lines(linePicker(R.id.button_to_home_drop_off)));
        assertEquals(List.of("North line", "South line"), lines(linePicker(R.id.button_to_school_pick_up)));
        assertEquals(List.of("North line from school"), lines(linePicker(R.id.button_to_home_pick_up)));
    }

    @Test
    public void confirmNeedsALineThenOpensTheTripWithItsExtras() throws Exception {
        RecyclerView list = linePicker(R.id.button_to_school_pick_up);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no line chosen, confirming only toasts and opens no trip.
        dialog.findViewById(R.id.button_confirm).performClick();
        assertEquals(string(R.string.msg_please_select_transportation_line), ShadowToast.getTextOfLatestToast());

        // After both taps the extras are "11" and "4", not the "7" and "3" of the North line's
        // trip, so the second tap replaces the first choice.
        item(list, 0).performClick();
        item(list, 1).performClick();
        dialog.findViewById(R.id.button_confirm).performClick();
        Intent trip = shadowOf(home).getNextStartedActivity();
        assertEquals(TripDetailActivity.class.getName(), trip.getComponent().getClassName());
        // The user id is the stored login's "12"; a pick-up trip carries bus status 1 and no mass
        // drop-off extra.
        assertEquals("12", trip.getStringExtra("com.fenmenix.noorspace.bustracking.EXTRA_USER_ID"));
        assertEquals("11", trip.getStringExtra("com.fenmenix.noorspace.bustracking.EXTRA_BUS_GROUP_TABLE_ID"));
        assertEquals("4", trip.getStringExtra("com.fenmenix.noorspace.bustracking.EXTRA_BUS_TABLE_ID"));
        assertEquals(1, trip.getIntExtra("com.fenmenix.noorspace.bustracking.EXTRA_BUS_STATUS_ID", 0));
        assertFalse(trip.hasExtra("com.fenmenix.noorspace.bustracking.EXTRA_MASS_DROP_OFF"));

        // The school drop-off button is mode 1, trip 1 with bus status 2, so its trip gets status
        // 2 and the mass drop-off flag.
        list = linePicker(R.id.button_to_school_drop_off);
        item(list, 0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_confirm).performClick();
        trip = shadowOf(home).getNextStartedActivity();
        assertEquals(2, trip.getIntExtra("com.fenmenix.noorspace.bustracking.EXTRA_BUS_STATUS_ID", 0));
        assertTrue(trip.getBooleanExtra("com.fenmenix.noorspace.bustracking.EXTRA_MASS_DROP_OFF", false));
    }

    @Test
    public void routesAnswersThatAreNotRoutesShowNoPicker() throws Exception {
        // Kept so the last check can prove that none of the failures below opened a picker.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Logs in again as another staff member, whose routes give this button no trip, so a toast
        // says so.
        logIn(1, "helper", "help123");
        home.findViewById(R.id.button_to_school_pick_up).performClick();
        waitForToast(string(R.string.text_no_available_trip));

        ShadowToast.reset();
        // The call is null here, so this answer path must not touch it; a {"success":false} answer
        // shows not even a toast.
        new GetRoutesCallback(new HomePresenter(home, home), 1)
                .onResponse(null, Response.success(new Gson().fromJson("{\"success\":false}", RoutesResponse.class)));
        assertNull(ShadowToast.getTextOfLatestToast());

        // With the server down, the request fails and the no-connection toast shows; the server
        // restarts on the same port so the base URL stays valid.
        server.stop();
        home.findViewById(R.id.button_to_school_pick_up).performClick();
        waitForToast(string(R.string.msg_no_connection_error));
        server.start(port);

        // Offline, requestRoutes toasts before any request is made, so the toast is there without
        // waiting.
        setOnline(false);
        home.findViewById(R.id.button_to_school_pick_up).performClick();
        assertEquals(string(R.string.text_no_network_message), ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void settingsButtonOpensSettings() {
        home.findViewById(R.id.button_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
