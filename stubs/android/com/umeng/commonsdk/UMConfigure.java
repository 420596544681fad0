package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for Umeng's UMConfigure: no analytics service here, so setting up does nothing. */
public class UMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
