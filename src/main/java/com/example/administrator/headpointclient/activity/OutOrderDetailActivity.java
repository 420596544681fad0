package com.example.administrator.headpointclient.activity;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/*外送订单详情*/
// OutOrderDetailMapActivity's detail without the map and without the runner polling.
public class OutOrderDetailActivity extends OutOrderDetailMapActivity {

    @Override
    protected void initViews() {
        super.initViews();
        // The expanded panel covers the map.
        expandedIv.setVisibility(View.GONE);
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        slidingLayout.setTouchEnabled(false);
    }

    @Override
    protected boolean showsMap() {
        return false;
    }
}
