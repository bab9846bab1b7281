/*
 * Tests the settings screen after a login made before each test. Choosing Arabic stores "ar",
 * finishes the screen and starts a restart intent, and the screens opened next show the server's
 * Arabic line and student names. Choosing English afterwards stores "en" again. Signing out turns
 * off only the login flag, keeps the stored id and token, and opens the login screen. The back
 * icon closes the screen.
 */
package com.fenmenix.noorspace.bustracking;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenmenix.noorspace.bustracking.features.home.view.HomeActivity;
import com.fenmenix.noorspace.bustracking.features.login.view.LoginActivity;
import com.fenmenix.noorspace.bustracking.features.settings.view.SettingsActivity;
import com.fenmenix.noorspace.bustracking.features.tripDetail.view.TripDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsTest extends AppTestBase {

    private SettingsActivity settings;

    /**
     * Runs before each test, so every test begins on a new settings screen with staff member "12"
     * logged in to school 1.
     */
    @Before
    public void openSettings() throws Exception {
        logIn(1, "driver", "bus123");
        settings = start(SettingsActivity.class, new Intent());
    }

    /**
     * Reads the language row's description, such as "Language : English".
     */
    private static String language(SettingsActivity settings) {
        return ((TextView) settings.findViewById(R.id.textView_language_description)).getText().toString();
    }

    /**
     * Reads one text view of the list's first row; textId picks which one.
     */
    private static String firstItemText(RecyclerView list, int textId) throws Exception {
        return ((TextView) item(list, 0).findViewById(textId)).getText().toString();
    }

    @Test
    public void arabicIsStoredSentAndShownThenEnglishComesBack() throws Exception {
        // Before any choice the screen says English; request bodies also fall back to "en" when no
        // language is stored.
        assertEquals("Language : English", language(settings));
        settings.findViewById(R.id.relativeLayout_language_setting).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.radioButton_arabic).performClick();
        assertEquals("ar", prefs().getString("Pref_My_Lang", null));
        assertTrue(settings.isFinishing());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        // NEW_TASK together with CLEAR_TASK starts a fresh task, so no screen built under the old
        // locale stays on the stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        // The home screen starts from the restart intent itself; the first line name comes back in
        // Arabic because requests carry the stored language.
        HomeActivity home = start(HomeActivity.class, restart);
        home.findViewById(R.id.button_to_school_pick_up).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerView_transportationLine) != null);
        AlertDialog lines = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("خط الشمال", firstItemText(lines.findViewById(R.id.recyclerView_transportationLine), R.id.textView_transportationLine));
        item(lines.findViewById(R.id.recyclerView_transportationLine), 0).performClick();
        lines.findViewById(R.id.button_confirm).performClick();
        // follow opens the TripDetailActivity that home asked for, and the wait lets its students
        // arrive before the first name is read.
        TripDetailActivity trip = follow(home, TripDetailActivity.class);
        waitUntil(() -> trip.<RecyclerView>findViewById(R.id.recyclerView_students).getAdapter() != null);
        assertEquals("عمر خالد", firstItemText(trip.findViewById(R.id.recyclerView_students), R.id.textView_student_name));

        // A new settings screen reads the stored "ar" back and labels it Arabic.
        SettingsActivity arabic = start(SettingsActivity.class, new Intent());
        assertEquals("Language : Arabic", language(arabic));
        arabic.findViewById(R.id.relativeLayout_language_setting).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.radioButton_english).performClick();
        assertEquals("en", prefs().getString("Pref_My_Lang", null));
    }

    @Test
    public void signOutClearsOnlyTheLoginAndReturnsToLogin() {
        settings.findViewById(R.id.relativeLayout_signout_setting).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_confirm).performClick();
        // The default of true makes this fail if the key were removed instead of written as false.
        assertFalse(prefs().getBoolean("Pref_Is_Login", true));
        // "12" is the id the stub login returned; it and the token stay, so only the flag decides
        // whether the app counts as logged in.
        assertEquals("12", prefs().getString("com.fenmenix.noorspace.bustracking.EXTRA_USER_ID", null));
        assertNotNull(prefs().getString("com.fenmenix.noorspace.bustracking.EXTRA_USER_TOKEN", null));
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheScreen() {
        settings.findViewById(R.id.imageView_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
