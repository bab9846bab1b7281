/*
 * Builds a context whose resources use the app language. It stores or reads that language in the
 * "Pref" preferences and records it in NoorSpaceApp.currentLocale. TripDetailActivity calls it
 * from attachBaseContext, so NoorSpaceApp.onCreate must already have set the instance.
 */
package com.fenmenix.noorspace.bustracking.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LocaleHelper {

    public static Context wrapLocale(Context context, String language) {

        SharedPreferences prefs = NoorSpaceApp.getInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE);

        // An empty argument reads the saved language, with en as the default. Any other value is
        // saved asynchronously and used; for example, "ar" is stored and applied.
        if (language.equalsIgnoreCase("")) {
            language = prefs.getString("Pref_My_Lang", "en");
        } else {
            prefs.edit().putString("Pref_My_Lang", language).apply();
        }

        NoorSpaceApp.currentLocale = new Locale(language);

        Resources res = context.getResources();
        Configuration config = res.getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            config.setLocale(NoorSpaceApp.currentLocale);
            LocaleList localeList = new LocaleList(NoorSpaceApp.currentLocale);
            // On API 24 and up this also changes the process-wide default locale list.
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);

            context = context.createConfigurationContext(config);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            config.setLocale(NoorSpaceApp.currentLocale);
            context = context.createConfigurationContext(config);

        } else {

            // Below API 17 the resources are updated in place and the original context is
            // returned.
            config.locale = NoorSpaceApp.currentLocale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return context;
    }
}
