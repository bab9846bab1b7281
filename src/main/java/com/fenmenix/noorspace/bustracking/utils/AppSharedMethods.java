/*
 * Static helpers shared across screens: the current locale, window and dialog layout, image
 * loading through the app's Glide wrappers, trip-state checks, the stored login flag and a
 * connectivity check. None keeps state of its own. The login flag lives in the "Pref" shared
 * preferences that LocaleHelper also uses.
 */
package com.fenmenix.noorspace.bustracking.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fenmenix.noorspace.bustracking.R;

import java.util.Locale;

public final class AppSharedMethods {

    private final static String TAG = AppSharedMethods.class.getSimpleName();

    public static Locale getCurrentLocale(Context context) {

        Locale currentLocale;

        // From API 24 the configuration holds a locale list whose first entry is the primary
        // locale; older versions expose a single field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            currentLocale = context.getResources().getConfiguration().getLocales().get(0);
        else
            currentLocale = context.getResources().getConfiguration().locale;

        return currentLocale;

    }

    public static void hideSystemUi(Activity context) {

        // Sets the flag set to fullscreen alone, replacing any system UI flags set earlier.
        context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void loadImage(Activity context, String url, ImageView view, View progressView, int placeHolderResId) {

        // The placeholder shows until the load ends, and the progress view is then hidden by
        // HideViewOnLoadListener whether the load worked or failed.
        GlideHelper.getGlideRequests(context)
                .loadUrl(url)
                .placeholder(placeHolderResId)
                .addListener(new HideViewOnLoadListener(progressView))
                .into(view);
    }

    public static void setBottomDialogWindow(Window window) {

        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setLayout(width, height);
        window.setBackgroundDrawableResource(R.color.colorTrans);

        // Gravity is changed on the window's attributes and written back with setAttributes. The
        // dialog then sits at the bottom at full width and content height.
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;

        window.setAttributes(wlp);
    }

    public static void setFullscreenBackground(Window window, int color) {

        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setLayout(width, height);

        // The system-bar flag exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * The four trip checks split the cases where tripId and busStatusId are each 1 or 2. For
     * example, (1, 2) makes only isToSchoolDropOff true, and any other value makes all four false.
     */
    public static boolean isToHomeDropOff(int tripId, int busStatusId) {

        return tripId == 2 && busStatusId == 2;
    }

    public static boolean isToSchoolPickUp(int tripId, int busStatusId) {

        return tripId == 1 && busStatusId == 1;
    }

    public static boolean isToSchoolDropOff(int tripId, int busStatusId) {

        return tripId == 1 && busStatusId == 2;
    }

    public static boolean isToHomePickUp(int tripId, int busStatusId) {

        return tripId == 2 && busStatusId == 1;
    }

    public static boolean isLoggedIn(Activity activity) {

        SharedPreferences shared = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);
        // An absent key reads as false, so a fresh install counts as logged out.
        boolean isLogin = (shared.getBoolean("Pref_Is_Login", false));
        Log.d(TAG, "AppSharedMethods:isLogin " + isLogin);

        return isLogin;
    }

    public static boolean isNetworkAvailable(Activity activity) {

        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no active network this returns false, and a network that is still connecting
        // already counts as available.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    public static boolean isArabic(Context context){

       // Compares only the language code, so every region variant of "ar" matches.
       return getCurrentLocale(context).getLanguage().equals("ar");

    }
}
