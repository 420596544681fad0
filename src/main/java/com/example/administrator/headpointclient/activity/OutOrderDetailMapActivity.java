/*
 * Shows one delivery order with a map on top and a sliding detail panel below, for the order id
 * passed in the launching intent. loadData requests the order detail, and its callback fills the
 * panel, draws the rider, shop and receiver markers, and starts a one-minute loop that refetches
 * the rider position and redraws the map. The detail bean, the rider id and the polling handler
 * are shared fields set by that callback and read by later clicks and refreshes. The panel's slide
 * offset drives the map height, and the call buttons go through a confirm dialog and the phone
 * permission before dialing.
 */
package com.example.administrator.headpointclient.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.adapter.OutOrderDetailAdapter;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.bean.DeliveryLocationBean;
import com.example.administrator.headpointclient.bean.OutOrderDetailBean;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;
import com.example.administrator.headpointclient.listener.OnCommonDialogRightClick;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.ResponseEntity;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.OrderApi;
import com.example.administrator.headpointclient.utils.Utils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The order is loaded once per activity. After that, only the rider marker changes through
 * polling, while the shop and receiver markers keep coming from the stored detail bean.
 */
public class OutOrderDetailMapActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.map_Rl)
    RelativeLayout mapRl;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.tt)
    TextView tv;

    @BindView(R.id.runleg_icon_iv)
    CircleImageView runlegIconIv;
    @BindView(R.id.runleg_name_tv)
    TextView runlegNameTv;
    @BindView(R.id.satisfaction_tv)
    TextView satisfactionTv;
    @BindView(R.id.predict_time_tv)
    TextView predictTimeTv;


    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.total_num_tv)
    TextView totalNumTv;
    @BindView(R.id.packing_price_tv)
    TextView packingPriceTv;
    @BindView(R.id.runleg_price_tv)
    TextView runlegPriceTv;
    @BindView(R.id.redpage_price_tv)
    TextView redpagePriceTv;
    @BindView(R.id.discount_price_tv)
    TextView discountPriceTv;
    @BindView(R.id.total_discount_price_tv)
    TextView totalDiscountPriceTv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.payment_tv)
    TextView paymentTv;


    @BindView(R.id.expected_time_tv)
    TextView expectedTimeTv;
    @BindView(R.id.name_mobile_tv)
    TextView nameMobileTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;


    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.refund_tv)
    TextView refundTv;
    @BindView(R.id.call_rl)
    RelativeLayout callRl;


    @BindView(R.id.expanded_iv)
    ImageView expandedIv;

    @BindView(R.id.call_runleg_iv)
    ImageView callRunlegIv;
    @BindView(R.id.call_merchat_ll)
    LinearLayout callMerchatLl;


    private BaiduMap mBaiduMap;

    /**
     * -1 is the "no order" marker, so loadData sends no request when the intent lacks an "orderId"
     * extra.
     */
    private int orderId = -1;

    private CustomToolbarHelper helper;
    private OutOrderDetailBean detailBean;
    /**
     * Holds the number confirmed in the last call dialog, so call() can still read it after the
     * permission prompt returns in onRequestPermissionsResult.
     */
    private String phoneNum;

    private OutOrderDetailAdapter mAdapter;

    /**
     * The adapter is built on this list before any data exists; initData later hands it the
     * order's child list through setNewData.
     */
    private List<OutOrderDetailBean.ChildBean> childBeans = new ArrayList<>();
    private Handler handler;
    private Runnable runnable;
    /**
     * Set from the order detail before polling is scheduled, so each location request goes out
     * with a loaded rider id.
     */
    private int deliveryId;

    @Override
    protected void initVariables() {

        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderId", orderId);
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_out_order_detail_map);

        ButterKnife.bind(this);
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("订单详情");

        mAdapter = new OutOrderDetailAdapter(childBeans);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // Turned off so the item list does not scroll on its own inside the sliding panel's
        // content.
        recycle.setNestedScrollingEnabled(false);
        recycle.setAdapter(mAdapter);


        mBaiduMap = mapView.getMap();

        //隐藏缩放控件
        mapView.showZoomControls(false);
        // 普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置地图缩放等级
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));

        MapStatus mMapStatus = new MapStatus.Builder().zoom(15).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        // A transparent fade color keeps the map undimmed while the panel covers it.
        slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
        // With a panel height of 0, the collapsed state hides the panel fully and leaves the whole
        // screen to the map.
        slidingLayout.setPanelHeight(0);
        // An anchor of 0.5 stops the panel halfway up its range, which the slide listener below
        // treats as the switch point.
        slidingLayout.setAnchorPoint(0.5f);
        // The panel starts anchored, so the map starts at the half height set just below.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
        // The half height is the screen minus 65dp, split in two. On a 1920px screen at density 3,
        // 65dp is 195px, so the map gets (1920 - 195) / 2 = 862px.
        layoutParams.height = (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(65)) / 2;
        mapView.setLayoutParams(layoutParams);

        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

                // While the panel is below the anchor, the map stretches to full height. From the
                // anchor upward it goes back to half height. The same 0.5 split is used in both
                // branches.
                if (slideOffset < 0.5) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mapView.setLayoutParams(layoutParams);
                } else if (slideOffset >= 0.5f) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
                    layoutParams.height = (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(65)) / 2;
                    mapView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            }
        });

    }

    @Override
    protected void loadData() {
        if (orderId != -1) {
            // The detail callback is also what starts the rider polling, so without an order id
            // the map is never drawn or refreshed.
            order_detail();
        }


        //定时刷新骑手位置
        handler = new Handler();
        // The runnable reschedules itself after each fetch, which gives one location request every
        // 60 seconds until onDestroy removes it. It is only created here; the first post happens
        // in the detail callback.
        runnable = new Runnable() {
            @Override
            public void run() {
                delivery_user_location();
                handler.postDelayed(runnable, 60000);
            }
        };
    }

    /**
     * 骑手当前位置
     */
    private void delivery_user_location() {
        // A fresh API instance is built on every tick, and the request goes out with the
        // deliveryId taken from the order detail.
        OrderApi api = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(OrderApi.class);
        Observable<ResponseEntity<DeliveryLocationBean>> observable = api.delivery_user_location(deliveryId);
        // The waiting dialog and error text are off, so the minute-by-minute refresh runs silently
        // in the background, unlike the detail load.
        RxHttp.with(this).setObservable(observable).setShowWaitingDialog(false).setShowErrorStr(false)
                .subscriber(new ApiSubscriber<DeliveryLocationBean>(new SubscriberOnNextListener<DeliveryLocationBean>() {
                    @Override
                    public void onNext(DeliveryLocationBean o) {
                        // A null reply leaves the last drawn markers on the map as they are.
                        if (o != null) {
                            initMap(o);
                        }
                    }
                }));
    }


    @OnClick({R.id.call_merchat_ll, R.id.call_runleg_iv, R.id.collect_tv, R.id.refund_tv, R.id.expanded_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_runleg_iv:
                if (detailBean == null) break; // not loaded: no number yet
                // The dialog shows the rider's number. Only the right-hand "呼叫" button stores it
                // and moves on to the permission check.
                Utils.showCommonDialog(this, "", detailBean.getPhone(), "取消", "呼叫", new OnCommonDialogRightClick() {
                    @Override
                    public void onClick() {
                        phoneNum = detailBean.getPhone();
                        initCallPermession();
                    }
                });
                break;
            case R.id.call_merchat_ll:
                // This is the same guard as the rider case, but here the dialog and the call use
                // the merchant's mobile.
                if (detailBean == null) break;

                Utils.showCommonDialog(this, "", detailBean.getMobile(), "取消", "呼叫", new OnCommonDialogRightClick() {
                    @Override
                    public void onClick() {
                        phoneNum = detailBean.getMobile();
                        initCallPermession();
                    }
                });
                break;

            case R.id.collect_tv:
                break;

            case R.id.refund_tv:
                break;

            case R.id.expanded_iv:
                // Only the anchored and collapsed states swap. If the panel is expanded or
                // mid-drag, the tap does nothing.
                if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                }
                break;
        }
    }


    private void order_detail() {
        OrderApi orderApi = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(OrderApi.class);
        Observable<ResponseEntity<OutOrderDetailBean>> observable = orderApi.order_detail(orderId);
        // Unlike the location refresh, this load shows a blocking "加载中..." dialog, since the whole
        // screen depends on it.
        RxHttp.with(this).setObservable(observable).setShowWaitingDialog(true, "加载中...")
                .subscriber(new ApiSubscriber<OutOrderDetailBean>(new SubscriberOnNextListener<OutOrderDetailBean>() {
                    @Override
                    public void onNext(OutOrderDetailBean o) {
                        if (o != null) {
                            // The detail has to be stored before initData and initMap run, because
                            // both read detailBean directly.
                            detailBean = o;
                            deliveryId = detailBean.getDelivery_uid();
                            // The first location refresh comes 60 seconds after the detail
                            // arrives. Until then the rider marker uses the position in the detail
                            // itself.
                            if (showsMap()) handler.postDelayed(runnable, 60000);
                            initData();
                        }
                    }
                }));
    }

    private void initData() {

        // Only states 3 and 4 set the status line; any other state leaves the text unchanged.
        switch (detailBean.getState()) {
            case 3:
                tv.setText("骑手正在取货");
                break;
            case 4:
                tv.setText("骑手正在送货");
                break;
        }

        //跑腿信息
        Glide.with(this).load(detailBean.getHead()).into(runlegIconIv);
        runlegNameTv.setText(detailBean.getReal_name());
        // The satisfaction value is shown as a percentage, so 98 becomes "98%".
        satisfactionTv.setText(detailBean.getSatisfaction() + "%");
        predictTimeTv.setText(Utils.timeForMat(detailBean.getReach_time()));

        //商品信息
        shopNameTv.setText(detailBean.getShop_name());
        // The adapter's data is replaced first, and then notifyDataSetChanged redraws the list.
        mAdapter.setNewData(detailBean.get_child());
        mAdapter.notifyDataSetChanged();
        packingPriceTv.setText("￥" + detailBean.getPacking_price());
        runlegPriceTv.setText("￥" + detailBean.getFreight());
        redpagePriceTv.setText("-￥" + detailBean.getCoupon_price());
        discountPriceTv.setText("-￥" + detailBean.getPreferential_price());
        // This counts entries in the child list, not quantities, so three lines of goods show
        // "共计3件" whatever each line's amount.
        totalNumTv.setText("共计" + detailBean.get_child().size() + "件");
        // Adds the two discounts in full, so "12.50" and "3.80" show as 16.30.
        totalDiscountPriceTv.setText("￥" + Utils.priceFormat(Double.parseDouble(detailBean.getCoupon_price()) + Double.parseDouble(detailBean.getPreferential_price())));
        totalPriceTv.setText("￥" + detailBean.getTot_price());

        //配送信息
        expectedTimeTv.setText(detailBean.getPredict_time());
        nameMobileTv.setText(detailBean.getReceiver() + " " + detailBean.getGender() + " " + detailBean.getReceiver_mobile());
        addressTv.setText(detailBean.getAddress());


        //支付信息
        orderNumTv.setText(detailBean.getOrder_num());
        // The pay time is turned into a String before going to Utils.time.
        orderTimeTv.setText(Utils.time(String.valueOf(detailBean.getPay_time())));

        // Passing null tells initMap to take the rider position from the order detail instead of a
        // live location.
        initMap(null);
    }


    /**
     * 地图信息
     */
    private void initMap(DeliveryLocationBean locationBean) {

        // Clearing first means each refresh replaces all three markers instead of stacking new
        // ones on the old.
        mBaiduMap.clear();

        if (locationBean == null) {
            // The detail's rider marker is drawn only when its latitude text is non-empty, and the
            // longitude is parsed alongside it.
            if (!TextUtils.isEmpty(detailBean.getDelivery_lat())) {
                //骑手
                BitmapDescriptor riderBitMap = BitmapDescriptorFactory.fromResource(R.drawable.location_runleg_img);
                LatLng riderLat = new LatLng(Double.valueOf(detailBean.getDelivery_lat()), Double.valueOf(detailBean.getDelivery_lng()));
                OverlayOptions riderOp = new MarkerOptions().position(riderLat).icon(riderBitMap);
                mBaiduMap.addOverlay(riderOp);
            }
        } else {
            // A live location always draws the rider marker, with no empty check on its
            // coordinates.
            BitmapDescriptor riderBitMap = BitmapDescriptorFactory.fromResource(R.drawable.location_runleg_img);
            LatLng riderLat = new LatLng(Double.valueOf(locationBean.getDelivery_lat()), Double.valueOf(locationBean.getDelivery_lng()));
            OverlayOptions riderOp = new MarkerOptions().position(riderLat).icon(riderBitMap);
            mBaiduMap.addOverlay(riderOp);
        }

        //商铺
        BitmapDescriptor shopBitMap = BitmapDescriptorFactory.fromResource(R.drawable.location_shop_img);
        LatLng shopLat = new LatLng(Double.valueOf(detailBean.getStart_lat()), Double.valueOf(detailBean.getStart_lng()));
        OverlayOptions shopOp = new MarkerOptions().position(shopLat).icon(shopBitMap);
        mBaiduMap.addOverlay(shopOp);

        //收货人位置
        LatLng receiverLat = new LatLng(Double.valueOf(detailBean.getEnd_lat()), Double.valueOf(detailBean.getEnd_lng()));
        BitmapDescriptor receiverBitMap = BitmapDescriptorFactory.fromResource(R.drawable.location_recivier_img);
        OverlayOptions receiverOp = new MarkerOptions().position(receiverLat).icon(receiverBitMap);
        mBaiduMap.addOverlay(receiverOp);

        // Every redraw, including each minute's refresh, re-centers the map on the receiver at the
        // current zoom.
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(receiverLat);
        mBaiduMap.animateMapStatus(status);
    }

    /** Without the map (OutOrderDetailActivity) the runner is not polled. */
    protected boolean showsMap() {
        return true;
    }

    // 拨打电话
    private void initCallPermession() {
        // Runtime permissions apply from Android 6.0 (M). Older versions grant CALL_PHONE at
        // install, so they call right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断有无权限
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // If the user refuses, no call is placed, and the dialog has to be confirmed again
                // before another prompt.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 0);
            } else {
                call();
            }
        } else {
            call();
        }
    }

    /**
     * call() is reached only from initCallPermession and from a granted permission result, so the
     * lint check is suppressed here.
     */
    @SuppressLint("MissingPermission")
    private void call() {
        // ACTION_CALL starts the call immediately instead of opening the dialer.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is the call prompt: the call follows the grant.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            call();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView has to get the host's resume, pause and destroy calls forwarded to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops the location loop, so no requests or map redraws follow the
        // activity's destruction.
        handler.removeCallbacks(runnable);
        mapView.onDestroy();
    }
}
