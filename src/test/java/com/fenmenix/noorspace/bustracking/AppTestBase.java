/*
 * Shared Robolectric setup for the app's tests. Before each test it starts a stub school server on
 * a free port and points AppConstants.BASE_URL at it. After each test it stops the server and
 * resets Glide. The helpers let tests store a login, switch the emulated network on or off, and
 * follow the activity a screen started. They also pump the main looper until an asynchronous
 * answer has been handled, since Retrofit replies arrive from other threads.
 */
package com.fenmenix.noorspace.bustracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import b.c.a.a.a.b.LoginResponse;

import com.bumptech.glide.Glide;
import com.fenmenix.noorspace.bustracking.utils.AppConstants;
import com.fenmenix.noorspace.bustracking.utils.NoorSpaceApp;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import server.SchoolServer;

/** Runs each test against a fresh stub school server from stubs/ with stubs/data.json. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected SchoolServer server;
    protected int port;

    @Before
    public void startServer() throws Exception {
        server = new SchoolServer();
        // Port 0 lets the server pick a free port. start returns the base URL, and the port is
        // parsed from the text after its last colon, so a URL ending in ":52344" gives 52344. A
        // test can then restart the server on that same port.
        AppConstants.BASE_URL = server.start(0);
        port = Integer.parseInt(AppConstants.BASE_URL.substring(AppConstants.BASE_URL.lastIndexOf(':') + 1));
    }

    @After
    public void stopServer() {
        server.stop();
        // Glide.tearDown drops the Glide singleton, so the next test builds it again against its
        // own application.
        Glide.tearDown();
    }

    /**
     * "Pref" is the same preferences file that the presenters and HomeActivity read.
     */
    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Pref", Context.MODE_PRIVATE);
    }

    /** Logs in through the app's ApiService and stores the answer as LoginPresenter does. */
    protected static void logIn(int schoolId, String userName, String password) throws Exception {
        // The JSON is built by joining strings, so the values must not contain quotes or
        // backslashes.
        String body = "{\"SchoolID\":" + schoolId + ",\"UserName\":\"" + userName + "\",\"Password\":\"" + password + "\"}";
        // execute blocks until the answer arrives. A missing body throws NullPointerException at
        // getToken.
        LoginResponse login = NoorSpaceApp.getApiService().login(AppConstants.BASE_URL + "/APIs_Mobile/API_V4/Api/Transportation/Login.php",
                RequestBody.create(MediaType.parse("application/json"), body), "application/json", null).execute().body();
        // Uses the same keys and values as LoginPresenter.onLoggedIn, so screens started
        // afterwards see a logged-in staff member.
        prefs().edit().putBoolean("Pref_Is_Login", true)
                .putString("com.fenmenix.noorspace.bustracking.EXTRA_USER_TOKEN", login.getToken())
                .putString("com.fenmenix.noorspace.bustracking.EXTRA_USER_ID", login.getUserId()).apply();
    }

    /**
     * true installs a connected Wi-Fi network; false clears the active network, which the tests
     * show the app treats as offline.
     */
    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper until the condition holds, as answers come from other threads. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Fails the test after 15 seconds. Each round idles the main looper so posted callbacks
        // run, then sleeps 20 ms so the HTTP threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a matching toast no longer counts once a newer one
        // has appeared.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // already on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one started, after checking its type. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the recorded intent from the queue. Its component must
        // name the expected class, and that same intent starts the new activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** The item view at the position, once the RecyclerView has laid it out. */
    protected static View item(RecyclerView list, int position) throws InterruptedException {
        // Waits because the holder may exist only after the looper has run layout passes.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
