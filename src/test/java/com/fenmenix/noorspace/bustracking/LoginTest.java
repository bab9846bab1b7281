/*
 * End-to-end tests of the splash and login screens against the stub server. They cover where the
 * splash leads, how the school picker lists and marks schools, and how credentials are checked
 * first on the device and then by the server. They also cover how the no-network dialog behaves
 * and that recreation keeps the schools. Each test drives real activities through Robolectric and
 * waits on the main looper for the server's answers.
 */
package com.fenmenix.noorspace.bustracking;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmenix.noorspace.bustracking.features.home.view.HomeActivity;
import com.fenmenix.noorspace.bustracking.features.login.view.LoginActivity;
import com.fenmenix.noorspace.bustracking.features.splash.view.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginTest extends AppTestBase {

    /**
     * A launcher intent, so the splash starts the same way it does from the device's home screen.
     */
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    /**
     * Starts the splash and checks that its progress bar is shown. It then advances the clock 2
     * seconds, past SplashPresenter's 1500 ms delay, so the splash has started its next screen and
     * finished.
     */
    private SplashActivity splash() {
        SplashActivity splash = start(SplashActivity.class, LAUNCHER);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar_loading).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return splash;
    }

    private LoginActivity loginScreenWithSchools() throws Exception {
        LoginActivity login;
        // The hidden-form check must stay inside this block; once the block is left, the stub's
        // schools answer can arrive and reveal the form.
        synchronized (server) { // the stub answers only once the form is seen hidden
            login = follow(splash(), LoginActivity.class);
            assertEquals(View.INVISIBLE, login.findViewById(R.id.linearLayout_main).getVisibility());
        }
        View form = login.findViewById(R.id.linearLayout_main);
        // Showing the schools makes the form visible, so this waits until SchoolsCallback's answer
        // has been handled.
        waitUntil(() -> form.getVisibility() == View.VISIBLE);
        return login;
    }

    /**
     * position indexes the stub's school list: 0 is "Al Noor School" and 1 is "Green Valley
     * School", as the tests below assert.
     */
    private static void chooseSchool(LoginActivity login, int position) {
        login.findViewById(R.id.relativeLayout_school_name).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking an item runs selectSchool's listener, which stores the school id, shows the
        // name and dismisses the dialog.
        shadowOf(dialog).clickOnItem(position);
    }

    private static void type(LoginActivity login, String userName, String password) {
        ((EditText) login.findViewById(R.id.editText_user_name)).setText(userName);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
        // The fields are filled before the click because the login button's checks read them at
        // click time.
        login.findViewById(R.id.button_login).performClick();
    }

    @Test
    public void splashOpensHomeWhenLoggedIn() {
        // Only the login flag is stored, and the test shows that this alone sends the splash to
        // the home screen.
        prefs().edit().putBoolean("Pref_Is_Login", true).apply();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashOpensLoginThatListsTheSchoolsAndShowsTheChosenOne() throws Exception {
        LoginActivity login = loginScreenWithSchools();
        // Picks the second school. The label must show its name, and reopening the dialog must
        // mark it checked.
        chooseSchool(login, 1);
        TextView schoolName = login.findViewById(R.id.textView_school_name);
        assertEquals("Green Valley School", schoolName.getText().toString());

        login.findViewById(R.id.relativeLayout_school_name).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, dialog.getListView().getCount());
        assertEquals("Al Noor School", dialog.getListView().getItemAtPosition(0));
        // selectSchool checks the item whose name equals the current label, here index 1.
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
    }

    @Test
    public void goodCredentialsStoreTheLoginAndOpenHome() throws Exception {
        LoginActivity login = loginScreenWithSchools();
        chooseSchool(login, 0);
        // A wrong password comes first: the server's success false gives the wrong-credentials
        // toast, leaves the screen open and stores nothing.
        type(login, "driver", "wrong");
        waitForToast(string(R.string.msg_wrong_user_name_or_password));
        assertFalse(login.isFinishing());
        assertFalse(prefs().getBoolean("Pref_Is_Login", false));

        type(login, "driver", "bus123");
        // onLoggedIn finishes the activity only after storing the login, so once the activity is
        // finishing the preferences are written.
        waitUntil(login::isFinishing);
        assertTrue(prefs().getBoolean("Pref_Is_Login", false));
        // The stub server returns "12" as the user id for driver.
        assertEquals("12", prefs().getString("com.fenmenix.noorspace.bustracking.EXTRA_USER_ID", null));
        assertNotNull(prefs().getString("com.fenmenix.noorspace.bustracking.EXTRA_USER_TOKEN", null));
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A build that is not debuggable writes no credentials to the device log.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("bus123")));
    }

    @Test
    public void loginChecksSchoolUserNamePasswordThenNetwork() throws Exception {
        LoginActivity login = loginScreenWithSchools();
        type(login, "driver", "bus123");
        // With no school chosen, msg_select_school wins even though both fields are filled.
        assertEquals(string(R.string.msg_select_school), ShadowToast.getTextOfLatestToast());
        chooseSchool(login, 0);
        type(login, "", "bus123");
        assertEquals(string(R.string.msg_enter_user_name), ShadowToast.getTextOfLatestToast());
        type(login, "driver", "");
        assertEquals(string(R.string.msg_enter_password), ShadowToast.getTextOfLatestToast());
        // The network is checked last: being offline is reported only once a school is chosen and
        // both fields are filled.
        setOnline(false);
        type(login, "driver", "bus123");
        assertEquals(string(R.string.text_no_network_message), ShadowToast.getTextOfLatestToast());
        // No request could be sent, so the screen stays open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void offlineStartShowsNoNetworkDialogThatRetriesOnceOnline() throws Exception {
        setOnline(false);
        // Started offline, the login screen shows the dialog tagged NoNetworkFragment.
        LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent(Robolectric.setupActivity(SplashActivity.class)));
        DialogFragment noNetwork = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("NoNetworkFragment");
        noNetwork.getDialog().findViewById(R.id.button_try_again).performClick();
        // Retrying while still offline shows msg_check_network_status and keeps the dialog open.
        assertEquals(string(R.string.msg_check_network_status), ShadowToast.getTextOfLatestToast());
        assertTrue(noNetwork.getDialog().isShowing());

        setOnline(true);
        noNetwork.getDialog().findViewById(R.id.button_try_again).performClick();
        // Idling lets the dismissal run; a dismissed DialogFragment returns null from getDialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(noNetwork.getDialog());
        // Once online, retry dismisses the dialog, and the schools then load and reveal the form.
        waitUntil(() -> login.findViewById(R.id.linearLayout_main).getVisibility() == View.VISIBLE);
    }

    @Test
    public void backKeyClosesTheNoNetworkDialog() {
        setOnline(false);
        // A bare intent is enough to start the login screen in this state.
        LoginActivity login = start(LoginActivity.class, new Intent());
        DialogFragment noNetwork = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("NoNetworkFragment");
        // The back key dismisses this dialog, unlike LoadingDialog, which is not cancelable.
        noNetwork.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(noNetwork.getDialog());
    }

    @Test
    public void recreationKeepsTheSchoolsAndTheChosenNameWithoutARequest() throws Exception {
        // Started without an intent and waited on until the schools have loaded.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        waitUntil(() -> controller.get().findViewById(R.id.linearLayout_main).getVisibility() == View.VISIBLE);
        chooseSchool(controller.get(), 1);
        // With the server stopped, a new schools request could not succeed, so the checks below
        // show the schools come from saved state.
        server.stop();

        controller.recreate();
        LoginActivity login = controller.get();
        // The form is visible straight after recreate, with no wait for an answer.
        assertEquals(View.VISIBLE, login.findViewById(R.id.linearLayout_main).getVisibility());
        assertEquals("Green Valley School", ((TextView) login.findViewById(R.id.textView_school_name)).getText().toString());
        login.findViewById(R.id.relativeLayout_school_name).performClick();
        // Both schools are still listed from the restored response.
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        // Restarts on the same port, so the server is running again when the @After stopServer
        // runs.
        server.start(port);
    }
}
