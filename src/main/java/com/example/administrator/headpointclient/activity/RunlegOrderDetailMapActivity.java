/*
 * Shows one order's details under a sliding panel, above a Baidu map that marks the rider, the
 * pickup point and the receiver. initVariables reads the order id and initViews builds the
 * toolbar, the map and the panel. loadData starts the detail request and creates one Handler with
 * two runnables. When the detail arrives it fills the views, starts a once-per-second countdown of
 * the reach time, and schedules a location poll every minute that redraws the map. The success
 * callback uses handler and locationRunnable, which are assigned later in loadData. onDestroy
 * removes both runnables from the handler.
 */
package com.example.administrator.headpointclient.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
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
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.bean.DeliveryLocationBean;
import com.example.administrator.headpointclient.bean.RunlegOrderDetailBean;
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

import rx.Observable;

public class RunlegOrderDetailMapActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.map_Rl)
    RelativeLayout mapRl;
    @BindView(R.id.expanded_iv)
    ImageView expandedIv;
    @BindView(R.id.runleg_icon_iv)
    CircleImageView runlegIconIv;
    @BindView(R.id.runleg_name_tv)
    TextView runlegNameTv;
    @BindView(R.id.satisfaction_tv)
    TextView satisfactionTv;
    @BindView(R.id.call_runleg_iv)
    ImageView callRunlegIv;
    @BindView(R.id.call_rl)
    RelativeLayout callRl;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.buy_address_tv)
    TextView buyAddressTv;
    @BindView(R.id.buy_name_mobile_tv)
    TextView buyNameMobileTv;
    @BindView(R.id.state_ll_1)
    LinearLayout stateLl1;
    @BindView(R.id.state_ll_2)
    LinearLayout stateLl2;
    @BindView(R.id.buy_address_tv1)
    TextView buyAddressTv1;
    @BindView(R.id.name_mobile_tv)
    TextView nameMobileTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.predict_time_tv)
    TextView predictTimeTv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.freight_price_tv)
    TextView freightPriceTv;
    @BindView(R.id.runleg_price_tv)
    TextView runlegPriceTv;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;

    private CustomToolbarHelper helper;

    /**
     * -1 means no id was passed in the intent. loadData then skips the detail request.
     */
    private int orderId = -1;

    private RunlegOrderDetailBean detailBean;
    private Handler handler;
    /**
     * Remaining count that the runnable decrements once per second. It is seeded from the detail's
     * reach time.
     */
    private int time;
    private Runnable runnable;
    /**
     * Set when the dialog's call button is pressed, so the call can still be placed after an
     * asynchronous permission grant.
     */
    private String phoneNum;
    /**
     * Rider id taken from the detail. The location poll sends it with each request.
     */
    private int deliveryId;
    private Runnable locationRunnable;
    private BaiduMap mBaiduMap;

    @Override
    protected void initVariables() {
        if (getIntent() != null) {
            // Passing the current value as the default keeps -1 when the extra is missing.
            orderId = getIntent().getIntExtra("orderId", orderId);
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_runleg_order_detail_map);
        ButterKnife.bind(this);
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarTitle("订单详情");
        helper.showToolBarLeftBack();

        mBaiduMap = mapView.getMap();
        mapView.showZoomControls(false);// 隐藏放大缩小按钮
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 设置为普通的地图模式
        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .zoomTo(18));// 设置放大等级为18

        slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
        // With a panel height of 0 the collapsed panel is hidden entirely. The anchor at 0.5 stops
        // it at half the height, which is where it opens.
        slidingLayout.setPanelHeight(0);
        slidingLayout.setAnchorPoint(0.5f);
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);


        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) mapView.getLayoutParams();
        // The map takes half of the screen height left after a fixed 65dp. For example, a 1920 px
        // screen at density 3 gives dp2px(65) = 195, so the height is (1920 - 195) / 2 = 862 px.
        layoutParams.height=(ScreenUtils.getScreenHeight()-SizeUtils.dp2px(65))/2;
        mapView.setLayoutParams(layoutParams);

        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Below the anchor the map goes to MATCH_PARENT and fills the space. At or
                // above it, it returns to the half height set in initViews.
                if(slideOffset<0.5){
                    RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) mapView.getLayoutParams();
                    layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
                    mapView.setLayoutParams(layoutParams);
                }else if(slideOffset>=0.5f){
                    RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) mapView.getLayoutParams();
                    layoutParams.height=(ScreenUtils.getScreenHeight()-SizeUtils.dp2px(65))/2;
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
            runlegOrderDetail();
        }
        // Both the countdown and the location poll run on this handler, so onDestroy can cancel
        // both from one place.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Each tick lowers time by one and redraws the text, then re-posts itself one
                // second later. At 0 it stops re-posting, so the countdown ends on its own.
                if (time > 0) {
                    time--;
                    predictTimeTv.setText(Utils.timeForMat(time));
                    handler.postDelayed(runnable, 1000);
                } else {
                    handler.removeCallbacks(runnable);
                }
            }
        };
        locationRunnable = new Runnable() {
            @Override
            public void run() {
                delivery_user_location();
                // Re-posts itself after each fetch, giving a 60-second cycle. The first run is
                // posted from the detail callback, not from here.
                handler.postDelayed(locationRunnable, 60 * 1000);
            }
        };
    }

    private void delivery_user_location() {
        OrderApi api = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(OrderApi.class);
        Observable<ResponseEntity<DeliveryLocationBean>> observable = api.delivery_user_location(deliveryId);
        // The waiting dialog and error text are turned off so the minute-by-minute poll does not
        // interrupt the screen.
        RxHttp.with(this).setObservable(observable).setShowWaitingDialog(false).setShowErrorStr(false).subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<DeliveryLocationBean>() {
            @Override
            public void onNext(DeliveryLocationBean o) {
                if (o != null) {
                    // Each location that arrives rebuilds all map markers, with the rider at the
                    // polled position.
                    initMap(o);
                }
            }
        }));
    }

    private void runlegOrderDetail() {
        OrderApi api = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(OrderApi.class);
        Observable<ResponseEntity<RunlegOrderDetailBean>> observable = api.runleg_order_detail(orderId);
        RxHttp.with(this).setObservable(observable).setShowWaitingDialog(true, "加载中...").subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<RunlegOrderDetailBean>() {
            @Override
            public void onNext(RunlegOrderDetailBean o) {
                if (o != null) {
                    // Must be stored before initDataView and initMap run, since both read
                    // detailBean.
                    detailBean = o;
                    initDataView();
                    deliveryId = detailBean.getDelivery_uid();
                    // The first location poll runs one minute after the detail arrives. Until then
                    // the map shows the rider position from the detail itself.
                    handler.postDelayed(locationRunnable, 60 * 1000);
                }
            }
        }));
    }

    private void initDataView() {
        // 头像
        Glide.with(this).load(detailBean.getHead()).into(runlegIconIv);
        // 名字
        runlegNameTv.setText(detailBean.getReal_name());
        // 满意度
        satisfactionTv.setText(detailBean.getSatisfaction() + "%");
        // Type 1 shows stateLl1 with only the start address. Types 2 and 3 show stateLl2 with the
        // start address and the sender's contact. Any other type leaves both hidden.
        switch (detailBean.getType()) {
            case 1:
                stateLl1.setVisibility(View.VISIBLE);
                buyAddressTv1.setText(detailBean.getStart_address());
                break;
            case 2:
            case 3:
                stateLl2.setVisibility(View.VISIBLE);
                buyAddressTv.setText(detailBean.getStart_address());
                // Formats as name, gender in parentheses, then mobile, for example "Li (1)
                // 13800000000".
                buyNameMobileTv.setText(detailBean.getStart_receiver() + " (" + detailBean.getStart_gender() + ") " + detailBean.getStart_mobile());
                break;
        }
        // 物品名称
        goodsNameTv.setText(detailBean.getDescription());
        // 收货人
        nameMobileTv.setText(detailBean.getEnd_receiver() + " (" + detailBean.getEnd_gender() + ") " + detailBean.getEnd_mobile());
        // 收货地点
        addressTv.setText(detailBean.getEnd_address());
        // 订单号
        orderNumTv.setText(detailBean.getOrder_num());
        // 下单时间
        orderTimeTv.setText(Utils.time(String.valueOf(detailBean.getAdd_time())));
        // 配送费
        freightPriceTv.setText(" ￥" + detailBean.getFreight());
        // 小费
        runlegPriceTv.setText("  ￥" + detailBean.getTip_price());


        // The countdown and the text both start from reach_time. The first decrement shows one
        // second later.
        time = detailBean.getReach_time();
        handler.postDelayed(runnable, 1000);
        predictTimeTv.setText(Utils.timeForMat(detailBean.getReach_time()));



        // Passing null makes initMap take the rider position from the detail rather than from a
        // poll result.
        initMap(null);
    }

    private void initMap(DeliveryLocationBean bean) {
        // Clearing removes every overlay, so each redraw replaces the markers instead of stacking
        // new ones on old.
        mBaiduMap.clear();
        if (bean == null) {
            // 添加跑腿员标志
            if (!TextUtils.isEmpty(detailBean.getDelivery_lat())) {
                BitmapDescriptor riderBitMap = BitmapDescriptorFactory.fromResource(R.drawable.location_runleg_img);
                LatLng riderLat = new LatLng(Double.valueOf(detailBean.getDelivery_lat()), Double.valueOf(detailBean.getDelivery_lng()));
                OverlayOptions riderOp = new MarkerOptions().position(riderLat).icon(riderBitMap);
                mBaiduMap.addOverlay(riderOp);
            }
        } else {
            BitmapDescriptor riderBitMap = BitmapDescriptorFactory.fromResource(R.drawable.location_runleg_img);
            LatLng riderLat = new LatLng(Double.valueOf(bean.getDelivery_lat()), Double.valueOf(bean.getDelivery_lng()));
            OverlayOptions riderOp = new MarkerOptions().position(riderLat).icon(riderBitMap);
            mBaiduMap.addOverlay(riderOp);
        }

        // Every type except 1 also gets a pickup marker at the start coordinates.
        if (detailBean.getType() != 1) {
            // 购物点
            BitmapDescriptor shopBitMap = BitmapDescriptorFactory.fromResource(R.drawable.location_shop_img);
            LatLng shopLat = new LatLng(Double.valueOf(detailBean.getStart_lat()), Double.valueOf(detailBean.getStart_lng()));
            OverlayOptions shopOp = new MarkerOptions().position(shopLat).icon(shopBitMap);
            mBaiduMap.addOverlay(shopOp);
        }


        // 用户点
        LatLng receiverLat = new LatLng(Double.valueOf(detailBean.getEnd_lat()), Double.valueOf(detailBean.getEnd_lng()));
        BitmapDescriptor receiverBitMap = BitmapDescriptorFactory.fromResource(R.drawable.location_recivier_img);
        OverlayOptions receiverOp = new MarkerOptions().position(receiverLat).icon(receiverBitMap);
        mBaiduMap.addOverlay(receiverOp);


        // Every redraw, including each poll, animates the map back to the receiver's point.
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(receiverLat);
        mBaiduMap.animateMapStatus(status);


    }


    @OnClick({R.id.call_runleg_iv, R.id.expanded_iv, R.id.collect_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_runleg_iv:
                if (detailBean == null) break; // not loaded: no number yet
                Utils.showCommonDialog(this, "", detailBean.getPhone(), "取消", "呼叫", new OnCommonDialogRightClick() {
                    @Override
                    public void onClick() {
                        // The number is taken at confirm time and handed to call() through the
                        // phoneNum field.
                        phoneNum = detailBean.getPhone();
                        initCallPermession();
                    }
                });
                break;
            case R.id.expanded_iv:
                // Toggles only between anchored and collapsed. In any other panel state, such as
                // expanded or mid-drag, the click does nothing.
                if(slidingLayout.getPanelState()==SlidingUpPanelLayout.PanelState.ANCHORED){
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }else if(slidingLayout.getPanelState()==SlidingUpPanelLayout.PanelState.COLLAPSED){
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                }
                break;
        }
    }

    private void initCallPermession() {
        // Below Android M the CALL_PHONE permission is granted at install time, so the call goes
        // straight out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 0 is the value that onRequestPermissionsResult matches to place the
                // call after a grant.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 0);
            } else {
                call();
            }
        } else {
            call();
        }
    }

    /**
     * The lint check is suppressed because the permission is checked in initCallPermession and
     * onRequestPermissionsResult before this runs.
     */
    @SuppressLint("MissingPermission")
    private void call() {
        // ACTION_CALL dials at once, with no dialer confirmation, which is why CALL_PHONE is
        // required.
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
        // The MapView follows the activity lifecycle, resuming and pausing with it.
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
        // Removing both runnables stops the countdown and the location poll, so neither touches
        // views or the map after destruction.
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(locationRunnable);
        mapView.onDestroy();
    }

}
