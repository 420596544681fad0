/*
 * Checks the home screen that a cold launch ends on. LaunchApp.start follows the splash to
 * MainActivity with the backend running. The first test checks the nine category labels, the
 * banner pages and the seckill items that are filled from server data. The second clears this
 * content and then drives a pull-to-refresh. It waits until the spinner stops and checks that the
 * content came back. Last, it checks that re-attaching the fragment registers it on the event bus
 * again.
 */
package com.example.administrator.headpointclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.headpointclient.activity.MainActivity;
import com.example.administrator.headpointclient.fragment.NewHomeFragment;
import com.example.administrator.headpointclient.view.AutoSwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void splashWithoutTokenOpensHomeFilledFromServer() throws Exception {
        Activity activity = LaunchApp.start();
        assertTrue(activity instanceof MainActivity);
        String[] names = {"手机数码", "平板电脑", "电脑办公", "苹果专区", "跑腿代购", "维修点", "闪修", "回收点", "二手商城"};
        for (int i = 0; i < 9; i++) {
            // The labels are ids tv1 to tv9, looked up by name so the loop can walk them in order.
            int id = activity.getResources().getIdentifier("tv" + (i + 1), "id", activity.getPackageName());
            assertEquals(names[i], ((TextView) activity.findViewById(id)).getText().toString());
        }
        // The banner widget's first child is its ViewPager.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) activity.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        RecyclerView seckill = activity.findViewById(R.id.home_seckill_recycle);
        assertEquals(4, seckill.getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshAsksAgainAndStopsTheSpinner() throws Exception {
        Activity activity = LaunchApp.start();
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) activity.findViewById(R.id.home_banner)).getChildAt(0);
        // The old adapter is kept so the refresh can be shown to replace it.
        Object before = banner.getAdapter();
        TextView tv1 = activity.findViewById(R.id.tv1);
        // Blanking the label means its text coming back proves the reply was applied.
        tv1.setText("");
        AutoSwipeRefreshLayout refresh = activity.findViewById(R.id.home_refresh);
        refresh.setRefreshing(true);
        NewHomeFragment home = (NewHomeFragment) ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_fl);
        // Calls the refresh handler directly with the spinner already showing, as a pull would
        // leave it.
        home.onRefresh();
        LaunchApp.waitFor("the home reply", () -> !refresh.isRefreshing());
        assertEquals("手机数码", tv1.getText().toString());
        assertNotSame(before, banner.getAdapter());
        // the view is rebuilt while the fragment is kept: it registers again (and locates, now allowed)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ((MainActivity) activity).getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        ((MainActivity) activity).getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        assertTrue(EventBus.getDefault().isRegistered(home));
    }
}
