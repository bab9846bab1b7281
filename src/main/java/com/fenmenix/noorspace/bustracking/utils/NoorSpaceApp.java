package com.fenmenix.noorspace.bustracking.utils;

import android.support.v7.app.o;

import b.c.a.a.a.a.ApiService;

import c.F;

import f.G;

import java.util.Locale;

public class NoorSpaceApp extends a.b.e.b_2 {

    static {
        o.a(true);
    }

    public static Locale currentLocale;
    private static G retrofit;
    private static NoorSpaceApp instance;
    private static ApiService apiService;

    public static ApiService getApiService() {

        if (apiService == null) {

            apiService = createApiService();
        }
        return apiService;
    }

    public static NoorSpaceApp getInstance() {
        return instance;
    }

    private static G createRetrofit() {

        if (retrofit == null) {

            c.b.a_2 logging = new c.b.a_2();
            logging.a(c.b.a_2.a_3.BODY);

            F.a_2 httpClient = new F.a_2();
            httpClient.a(logging);

            F client = httpClient.a();

            G.a_2 builder = new G.a_2();
            builder.a(AppConstants.BASE_URL);
            builder.a(client);
            builder.a(f.a.a.a_2.a());
            retrofit = builder.a();
        }

        return retrofit;
    }

    private static ApiService createApiService() {

        return createRetrofit().a(ApiService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
