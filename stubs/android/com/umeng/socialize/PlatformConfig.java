package com.umeng.socialize;

/** Stand-in for Umeng's PlatformConfig: no sharing service here, so the platform keys are not used. */
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
