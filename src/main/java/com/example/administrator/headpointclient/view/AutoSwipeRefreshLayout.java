/*
 * A SwipeRefreshLayout that adds no behaviour, only the constructor that layout inflation calls.
 */
package com.example.administrator.headpointclient.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {

    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
