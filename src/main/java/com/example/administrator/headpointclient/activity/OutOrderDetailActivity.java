package com.example.administrator.headpointclient.activity;

import android.view.View;

import com.example.administrator.headpointclient.event.EventClass;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*外送订单详情*/
// OutOrderDetailMapActivity's detail without the map and without the runner polling.
public class OutOrderDetailActivity extends OutOrderDetailMapActivity {

    @Override
    protected void initVariables() {
        super.initVariables();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The expanded panel covers the map.
        expandedIv.setVisibility(View.GONE);
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        slidingLayout.setTouchEnabled(false);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected boolean showsMap() {
        return false;
    }

    // 支付成功后刷新
    @Subscribe
    public void onWechatPay(EventClass.WechatPayEvent event) {
        if (event.code == 0) order_detail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
