/*
 * Sets up a screen's Toolbar for its activity: one call adds a back arrow that closes the
 * activity, another sets the title; each works on its own.
 */
package com.example.administrator.headpointclient.helper;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * The screen's Toolbar: a back arrow that finishes the activity, and the title.
 */
public class CustomToolbarHelper {
    private final Activity activity;
    private final Toolbar toolbar;

    public CustomToolbarHelper(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    public void showToolBarLeftBack() {
        // Uses appcompat's own back arrow drawable, so no app resource is needed.
        toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the held activity is the whole back action; nothing is passed back.
                activity.finish();
            }
        });
    }

    public void showToolBarTitle(String title) {
        toolbar.setTitle(title);
    }
}
