/*
 * A grid layout manager whose vertical scrolling a caller can switch off at run time.
 */
package com.example.administrator.headpointclient.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid whose vertical scrolling can be turned off.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {
    private boolean scrollEnable = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public boolean canScrollVertically() {
        // Both checks must pass, so turning scrolling off wins, and turning it on still defers to
        // the base class.
        return scrollEnable && super.canScrollVertically();
    }
}
