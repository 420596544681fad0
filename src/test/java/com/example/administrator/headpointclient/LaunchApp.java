package com.example.administrator.headpointclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.BindException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;

/** Starts the app: the backend on 8090, then the launcher activity; prints what is on screen.
 *  mvn -q test -Dtest=LaunchApp. Its static helpers serve the other tests. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    static BackendServer server;

    @Test
    public void launch() throws Exception {
        Activity activity = start();
        System.out.println("Showing " + activity.getClass().getName() + ", title \"" + activity.getTitle() + "\"");
        print(activity.findViewById(android.R.id.content), "  ");
    }

    /** Starts the backend on 8090 unless something already serves there. */
    public static void startServer() throws IOException {
        if (server != null) return;
        try {
            server = BackendServer.start(8090);
        } catch (BindException e) {
            System.out.println("[test] 8090 already in use: using the running backend");
        }
    }

    /** Launches the launcher activity, passes the splash delay and follows the screens it opens. */
    public static Activity start() throws Exception {
        startServer();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Activity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 250; i++) { // about 5 s
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // as the system does, a screen that finished is destroyed (and leaves the event bus)
                if (activity.isFinishing()) controller.destroy();
                controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                activity = controller.get();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    /** Runs the main looper for about ms milliseconds of real time, so network replies arrive.
     *  (Counts sleeps: Robolectric fakes System.currentTimeMillis.) */
    public static void idle(long ms) throws InterruptedException {
        for (long i = 0; i < ms / 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds (about 10 s at most); fails if it never does. */
    public static void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) idle(20);
        org.junit.Assert.assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Logs the seed user 13800138000 in through the backend's login and saves the token, as the app does. */
    public static String login() throws IOException {
        startServer();
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:8090/login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("mobile=13800138000&password=123456&type=1".getBytes("UTF-8"));
        String token = new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(c.getInputStream(), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        com.example.administrator.headpointclient.helper.LoginHelper.saveToken(token);
        return token;
    }

    /** POSTs the form (name, value, …) with the saved token to the backend's method; the reply envelope. */
    public static com.google.gson.JsonObject post(String method, String... params) throws IOException {
        StringBuilder body = new StringBuilder("token=" + com.example.administrator.headpointclient.helper.LoginHelper.getToken());
        for (int i = 0; i < params.length; i += 2) body.append('&').append(params[i]).append('=').append(java.net.URLEncoder.encode(params[i + 1], "UTF-8"));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:8090/" + method).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        return new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
    }

    public static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException ignored) {
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            text = " items=" + ((RecyclerView) view).getAdapter().getItemCount();
        }
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
