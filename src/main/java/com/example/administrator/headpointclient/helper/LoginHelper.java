/*
 * Static access to the "user" preferences. savaUser writes the user's JSON together with its
 * token, and getToken reads that token for the requests.
 */
package com.example.administrator.headpointclient.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.administrator.headpointclient.App;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.bean.UserBean;
import com.google.gson.Gson;

/**
 * The logged-in user and its token, kept in the SharedPreferences "user".
 */
public class LoginHelper {

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return sp().getString("token", "");
    }

    public static void saveToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static void savaUser(UserBean user) {
        // The token is stored together with the user, so getToken and isCanAutoLogin reflect the
        // latest login.
        sp().edit().putString("user", new Gson().toJson(user)).putString("token", user.getToken()).apply();
    }

    /**
     * True whenever any non-empty token is saved.
     */
    public static boolean isCanAutoLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getChannelId() {
        // Read from string resources, not from the preferences.
        return App.getInstance().getString(R.string.channel_id);
    }
}
