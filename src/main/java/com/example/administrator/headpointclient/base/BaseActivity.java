/*
 * Base of the app's activities. onCreate registers the activity in a static list, then runs the
 * three setup hooks in order. It keeps the Rx subscriptions handed to it so they can be
 * unsubscribed on destroy. It also forwards location-permission results to LocationUtils.
 */
package com.example.administrator.headpointclient.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.administrator.headpointclient.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Every screen: onCreate runs initVariables, initViews, loadData in that order. Keeps the live
 * activities for finishAll and ends the requests bound to it when destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Shared by all activities; each is added in onCreate and removed in onDestroy.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before the hooks run, so finishAll also reaches an activity still in setup.
        activities.add(this);
        initVariables();
        initViews();
        loadData();
    }

    protected abstract void initVariables();

    protected abstract void initViews();

    protected abstract void loadData();

    /**
     * Subscriptions added here end in onDestroy.
     */
    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public static void finishAll() {
        // Walks a copy, so an activity removing itself from the list during this loop does not
        // break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LocationUtils.REQUEST_CODE) {
            boolean granted = false;
            // Counts as granted if any one of the requested permissions was granted.
            for (int result : grantResults) granted |= result == PackageManager.PERMISSION_GRANTED;
            LocationUtils.onPermissionResult(granted);
        }
    }

    @Override
    protected void onDestroy() {
        // Requests are cut off before the activity leaves the list and is torn down, so no
        // callback reaches a destroyed screen.
        subscriptions.unsubscribe();
        activities.remove(this);
        super.onDestroy();
    }
}
