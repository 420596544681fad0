package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for Baidu's SDKInitializer (no Baidu service): keeps the application context for place search. */
public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** Stand-in only: the context PoiSearch hands to the platform's Geocoder. */
    public static Context getContext() {
        return context;
    }
}
