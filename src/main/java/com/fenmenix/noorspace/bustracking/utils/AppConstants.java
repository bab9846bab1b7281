/*
 * Holds the API base URL that NoorSpaceApp gives to the Retrofit builder.
 */
package com.fenmenix.noorspace.bustracking.utils;

final public class AppConstants {

    public static String BASE_URL = "http://api.tracking.example";
}
