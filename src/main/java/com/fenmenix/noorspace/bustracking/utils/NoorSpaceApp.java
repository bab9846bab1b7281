/*
 * Application class that records itself as a static instance in onCreate and lazily builds one
 * Retrofit client and one ApiService from it. The static block turns on vector drawables from
 * resources before any activity loads. getApiService must not run before onCreate, since building
 * Retrofit reads the instance's application info.
 */
package com.fenmenix.noorspace.bustracking.utils;

import android.content.pm.ApplicationInfo;
import android.support.v7.app.AppCompatDelegate;

import b.c.a.a.a.a.ApiService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.util.Locale;

public class NoorSpaceApp extends android.support.multidex.MultiDexApplication {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Written by LocaleHelper.wrapLocale on each call.
     */
    public static Locale currentLocale;
    private static Retrofit retrofit;
    private static NoorSpaceApp instance;
    private static ApiService apiService;

    public static ApiService getApiService() {

        // Created on first use and reused afterwards.
        if (apiService == null) {

            apiService = createApiService();
        }
        return apiService;
    }

    public static NoorSpaceApp getInstance() {
        return instance;
    }

    private static Retrofit createRetrofit() {

        if (retrofit == null) {

            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
            // Bodies carry credentials and the students' data: only a debuggable build logs them.
            logging.setLevel((instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY : okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(AppConstants.BASE_URL);
            builder.client(client);
            // Gson converts JSON request and response bodies to and from the ApiService types.
            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
            retrofit = builder.build();
        }

        return retrofit;
    }

    private static ApiService createApiService() {

        return createRetrofit().create(ApiService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // LocaleHelper and createRetrofit read this field, so it must be set before either runs.
        instance = this;
    }
}
