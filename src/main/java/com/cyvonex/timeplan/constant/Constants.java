/*
 * Holds shared constants: two ad placement IDs and the app-info service URL.
 */
package com.cyvonex.timeplan.constant;

public class Constants {

    public static final String GDT_AD_ID = "";
    public static final String GDT_INTERSTITIAL_ID = "";


    public static final String URL_GET_APPSEE_INFO = "https://service.example/api/getAppInfo";
}
