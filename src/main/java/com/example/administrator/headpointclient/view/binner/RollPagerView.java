/*
 * Stacks a full-size ViewPager and a bottom-aligned row of dots in one RelativeLayout; the dots
 * are added second, so they draw over the pictures. setAdapter must come first: it builds one dot
 * per page, and the page listener recolours them on every selection. Rolling is one self-reposting
 * Runnable on a main-thread Handler, and the playing flag, set by resume and cleared by pause,
 * decides whether it is re-armed after setAdapter or after a drag settles. If setRefreshLayout was
 * called, a drag also switches that layout off until the pager is idle again.
 */
package com.example.administrator.headpointclient.view.binner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Auto-rolling banner: a ViewPager that moves on every 3 s between resume() and pause(), with a
 * row of dots at the bottom marking the shown page.
 */
public class RollPagerView extends RelativeLayout {
    /**
     * Milliseconds between automatic moves; it is also the first wait after resume, after
     * setAdapter while playing, and after a drag settles.
     */
    private static final int DELAY = 3000;

    private ViewPager viewPager;
    private LinearLayout hintLin;
    private SwipeRefreshLayout refreshLayout;
    /**
     * True only between a drag that found the refresh layout enabled and the next idle state; it
     * records that this view, not the caller, disabled it.
     */
    private boolean refreshWasEnabled;
    private boolean playing;
    private Handler handler = new Handler();
    private Runnable rollRunnable = new Runnable() {
        @Override
        public void run() {
            // Example with 3 pages: from page 2, (2 + 1) % 3 = 0, so the banner wraps to the first
            // page. With 0 or 1 page nothing moves, but the task keeps reposting until pause.
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, DELAY);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hintLin = new LinearLayout(context);
        hintLin.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(hintLin, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // The user drags: no refresh and no auto-roll until the pager settles.
                    handler.removeCallbacks(rollRunnable);
                    // The flag check stops a second drag in the same gesture from reading the
                    // layout this code just disabled and recording it as originally off.
                    if (refreshLayout != null && !refreshWasEnabled) {
                        refreshWasEnabled = refreshLayout.isEnabled();
                        refreshLayout.setEnabled(false);
                    }
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (refreshLayout != null && refreshWasEnabled) {
                        refreshLayout.setEnabled(true);
                        refreshWasEnabled = false;
                    }
                    if (playing) {
                        // Removing first keeps a single pending roll, so several idle events
                        // cannot stack up faster moves.
                        handler.removeCallbacks(rollRunnable);
                        handler.postDelayed(rollRunnable, DELAY);
                    }
                }
            }
        });
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        hintLin.setPadding(left, top, right, bottom);
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setAdapter(RollPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Dot size is 6 dp in pixels; at density 3 that gives an 18 px dot with 9 px of margin on
        // each side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        // Clearing first keeps repeated setAdapter calls from piling up old dots; the adapter must
        // not be null, since its count is read next.
        hintLin.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            hintLin.addView(dot, params);
        }
        updateHint(0);
        // Restarts the timer so the new pages get a full delay before the first move.
        if (playing) {
            resume();
        }
    }

    private void updateHint(int position) {
        for (int i = 0; i < hintLin.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are white at alpha 0x80, about half
            // opacity; each dot gets a fresh drawable on every change.
            drawable.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            ViewCompat.setBackground(hintLin.getChildAt(i), drawable);
        }
    }

    /**
     * Starts (or restarts) rolling.
     */
    public void resume() {
        playing = true;
        // Safe to call repeatedly, since any pending roll is dropped before one new post.
        handler.removeCallbacks(rollRunnable);
        handler.postDelayed(rollRunnable, DELAY);
    }

    public void pause() {
        // With playing false, a drag that later settles also won't restart rolling.
        playing = false;
        handler.removeCallbacks(rollRunnable);
    }
}
