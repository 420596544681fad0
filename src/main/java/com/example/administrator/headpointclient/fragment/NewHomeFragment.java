/*
 * Builds the home screen: after binding views it sets the banner's height from the screen width
 * and lets the app bar's offset turn pull-to-refresh on or off. It then sets up a two-page goods
 * pager and a horizontal seckill list, fetches home data and starts location. Each home() response
 * fills the banner, nine category tiles, the ad image and the seckill list, and every response or
 * error ends a running refresh. Pull-to-refresh repeats the request and posts a HomeRefreshEvent
 * with the selected tab. Location results arrive over EventBus, registered in onCreateView and
 * unregistered in onDestroyView.
 */
package com.example.administrator.headpointclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.activity.ErrandActivity;
import com.example.administrator.headpointclient.activity.GoodsDetailActivity;
import com.example.administrator.headpointclient.activity.SearchActivity;
import com.example.administrator.headpointclient.activity.ShopActivity;
import com.example.administrator.headpointclient.adapter.HomeFragmentAdapter;
import com.example.administrator.headpointclient.adapter.HomeSeckillAdapter;
import com.example.administrator.headpointclient.base.BaseFragment;
import com.example.administrator.headpointclient.bean.HomeBean;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.ResponseEntity;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnErrorListener;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.HomeApi;
import com.example.administrator.headpointclient.recyclerview.ItemDecoration;
import com.example.administrator.headpointclient.utils.LocationUtils;
import com.example.administrator.headpointclient.view.AutoSwipeRefreshLayout;
import com.example.administrator.headpointclient.view.binner.RollPagerAdapter;
import com.example.administrator.headpointclient.view.binner.RollPagerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * Implementing OnRefreshListener lets refreshLayout call onRefresh directly once it is registered
 * in onCreateView.
 */
public class NewHomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.home_city_tv)
    TextView homeCityTv;
    @BindView(R.id.home_city_lin)
    LinearLayout homeCityLin;
    @BindView(R.id.home_search_tv)
    TextView homeSearchTv;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.home_banner)
    RollPagerView homeBanner;
    @BindView(R.id.banner_lin)
    LinearLayout bannerLin;
    @BindView(R.id.home_all_classify_lin)
    LinearLayout homeAllClassifyLin;
    @BindView(R.id.home_news_iv)
    ImageView homeNewsIv;
    @BindView(R.id.home_goods_tab)
    TabLayout homeGoodsTab;
    @BindView(R.id.home_goods_vp)
    ViewPager homeGoodsVp;
    @BindView(R.id.home_phone_lin)
    LinearLayout homePhoneLin;
    @BindView(R.id.home_pad_lin)
    LinearLayout homePadLin;
    @BindView(R.id.home_computer_lin)
    LinearLayout homeComputerLin;
    @BindView(R.id.home_mac_lin)
    LinearLayout homeMacLin;
    @BindView(R.id.home_quick_repair_lin)
    LinearLayout homeQuickRepairLin;
    @BindView(R.id.home_recovery_lin)
    LinearLayout homeRecoveryLin;
    @BindView(R.id.home_flicker_lin)
    LinearLayout homeFlickerLin;
    @BindView(R.id.home_runleg_lin)
    LinearLayout homeRunlegLin;
    @BindView(R.id.home_two_mall_lin)
    LinearLayout homeTwoMallLin;
    @BindView(R.id.home_refresh)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.iv8)
    ImageView iv8;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.iv9)
    ImageView iv9;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.home_seckill_recycle)
    RecyclerView homeSeckillRecycle;

    /**
     * Pager pages in tab order: index 0 is built with type 1, index 1 with type 2, matching the
     * order of titles.
     */
    private List<Fragment> fragments;
    /**
     * Tab titles, indexed the same way as fragments.
     */
    private String[] titles = {"外送推荐", "到店推荐"};
    /**
     * Last non-null response, assigned in onNext just before initViewData reads it.
     */
    private HomeBean homeBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the inflater creates no LayoutParams for the root from its XML
        // layout_ attributes.
        View view = inflater.inflate(R.layout.fragment_new_home, null);
        // Binding must come before the init calls below, since each of them dereferences bound
        // views.
        ButterKnife.bind(this, view);
        // Registers for LocationEvent. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        setHeight();
        initAppbarLayout();
        initTabLayout();
        initSeckillAdapter();
        // First load runs at view creation; refresh is not active yet, so its stopRefresh call
        // changes nothing.
        home();
        refreshLayout.setOnRefreshListener(this);
        initLocation();
        return view;
    }

    /**
     * The outcome comes back asynchronously as a LocationEvent handled by onMainThreadEvent.
     */
    private void initLocation() {
        LocationUtils.initLocationPermision();
    }

    /**
     * With no threadMode, EventBus delivers on the posting thread; the handler sets a TextView, so
     * the event must be posted on the main thread.
     */
    @Subscribe
    public void onMainThreadEvent(EventClass.LocationEvent event) {
        if (event.isSucceed) {
            homeCityTv.setText(event.bdLocation.getCity());
        } else {//定位失败
            // On failure, location setup starts again, so each failed event triggers another
            // attempt.
            LocationUtils.initLocationPermision();
        }
    }

    /**
     * 设置轮播图高度
     */
    private void setHeight() {
        // The cast only succeeds while bannerLin's parent is a LinearLayout; any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerLin.getLayoutParams();
        int width = ScreenUtils.getScreenWidth();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Banner height is half the screen width, e.g. a 1080 px wide screen gives 540 px, a 2:1
        // banner.
        params.height = (int) ((width) * 0.5);
        bannerLin.setLayoutParams(params);
    }

    /**
     * 解决滑动冲突
     */
    private void initAppbarLayout() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative once it
                // scrolls, so refresh can only start from the fully expanded state; otherwise a
                // downward drag scrolls the app bar back.
                if (verticalOffset >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        });
    }

    /**
     * Order matters: setupWithViewPager rebuilds the tabs from the adapter, so custom tab views
     * can only be attached after it runs.
     */
    private void initTabLayout() {
        fragments = new ArrayList<>();
        fragments.add(NewGoodsFragment.newInstance(1));
        fragments.add(NewGoodsFragment.newInstance(2));
        HomeFragmentAdapter mAdapter = new HomeFragmentAdapter(getChildFragmentManager(), getActivity(), fragments, titles);
        homeGoodsTab.setTabsFromPagerAdapter(mAdapter);
        TabLayout.TabLayoutOnPageChangeListener listener = new TabLayout.TabLayoutOnPageChangeListener(homeGoodsTab);
        homeGoodsVp.addOnPageChangeListener(listener);
        homeGoodsVp.setAdapter(mAdapter);
        homeGoodsTab.setupWithViewPager(homeGoodsVp);
        // A limit of 2 covers both pages, so neither page fragment is destroyed when the user
        // switches tabs.
        homeGoodsVp.setOffscreenPageLimit(2);
        // getTabAt returns a tab for indexes 0 and 1 only because the adapter holds exactly two
        // fragments; a missing tab would be null here.
        TabLayout.Tab tabs = homeGoodsTab.getTabAt(0);
        // The left tab is built with true and the right with false, which lines up with the
        // current item being set to 0 below.
        tabs.setCustomView(mAdapter.getLeftTabiew(true));
        tabs = homeGoodsTab.getTabAt(1);
        tabs.setCustomView(mAdapter.getRightTabView(false));
        homeGoodsVp.setCurrentItem(0);
    }

    @Override
    public void onRefresh() {
        home();
        EventBus.getDefault().post(new EventClass.HomeRefreshEvent(homeGoodsTab.getSelectedTabPosition()));
    }

    /**
     * Adapter data; initViewData replaces it with the response list, so the click handler indexes
     * the same list the adapter shows.
     */
    private List<HomeBean.GoodsSeckillBean> seckillBeans = new ArrayList<>();
    private HomeSeckillAdapter seckillAdapter;

    private void initSeckillAdapter() {
        // The adapter starts with the empty list; rows appear only after the first successful
        // home() response.
        seckillAdapter = new HomeSeckillAdapter(seckillBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeSeckillRecycle.setLayoutManager(linearLayoutManager);
        // Item spacing of 10 dp, e.g. 30 px on a density-3.0 screen.
        homeSeckillRecycle.addItemDecoration(new ItemDecoration(SizeUtils.dp2px(10)));
        homeSeckillRecycle.setAdapter(seckillAdapter);
        seckillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // position is looked up in seckillBeans, which matches the adapter only because
                // initViewData reassigns it together with setNewData.
                intent.putExtra("gid", seckillBeans.get(position).getId());
                intent.putExtra("pic", seckillBeans.get(position).getGoods_pic());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.home_city_lin, R.id.home_phone_lin, R.id.home_mac_lin, R.id.home_runleg_lin,
            R.id.home_pad_lin, R.id.home_computer_lin, R.id.home_quick_repair_lin,
            R.id.home_flicker_lin, R.id.home_recovery_lin, R.id.home_two_mall_lin,
            R.id.home_search_tv, R.id.home_news_iv, R.id.home_all_classify_lin})
    public void onViewClicked(View view) {
        // Each category tile opens ShopActivity with an int "index" extra (0 for all categories,
        // 1–4 and 6–9 for the others); the errand tile and search open their own activities, and
        // the news image opens ShopActivity without an index.
        switch (view.getId()) {
            case R.id.home_phone_lin://手机数码
                startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("index", 1));
                break;
            case R.id.home_pad_lin://平板电脑
                startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("index", 2));
                break;
            case R.id.home_computer_lin://电脑办公
                startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("index", 3));
                break;
            case R.id.home_mac_lin:
                startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("index", 4));
                break;
            case R.id.home_quick_repair_lin://维修点
                startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("index", 6));
                break;
            case R.id.home_flicker_lin:
                startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("index", 7));
                break;
            case R.id.home_recovery_lin://回收点
                startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("index", 8));
                break;
            case R.id.home_runleg_lin://跑腿
                startActivity(new Intent(getActivity(), ErrandActivity.class));
                break;
            case R.id.home_two_mall_lin://二手商场
                startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("index", 9));
                break;
            case R.id.home_search_tv://搜索
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.home_news_iv:
                startActivity(new Intent(getActivity(), ShopActivity.class));
                break;
            case R.id.home_all_classify_lin://分类
                startActivity(new Intent(getActivity(), ShopActivity.class).putExtra("index", 0));
                break;
        }
    }

    /**
     * 首页
     */
    private void home() {
        // A new HomeApi is built from a fresh Retrofit on every call, both for the initial load
        // and for each refresh.
        HomeApi api = new Novate.NetworkApiBuilder(getActivity())
                .addParameter(false)
                .build()
                .getRetrofit()
                .create(HomeApi.class);
        Observable<ResponseEntity<HomeBean>> observable = api.home();
        RxHttp.with(getActivity())
                .setObservable(observable)
                .setShowWaitingDialog(false)
                .subscriber(new ApiSubscriber<HomeBean>(
                        new SubscriberOnNextListener<HomeBean>() {
                            @Override
                            public void onNext(HomeBean bean) {
                                // A null bean leaves homeBean and the screen unchanged, but the
                                // refresh spinner is still stopped below.
                                if (bean != null) {
                                    homeBean = bean;
                                    initRollPager(bean.getPic_play());
                                    initViewData();
                                }
                                // Stopping the refresh in both onNext and onError means a request
                                // never leaves the spinner running.
                                stopRefresh();
                            }
                        }, new SubscriberOnErrorListener() {
                    @Override
                    public void onError(Object data) {
                        stopRefresh();
                    }
                }));
    }

    /**
     * 初始化轮播图
     */
    private void initRollPager(List<HomeBean.PicPlayBean> pic_play) {
        // A new adapter is built for each response, replacing the previous banner contents; the
        // fragment is passed in as this.
        RollPagerAdapter adapter = new RollPagerAdapter(homeBanner, pic_play, this, getActivity());
        homeBanner.setHintPadding(0, 0, 0, SizeUtils.dp2px(15));
        homeBanner.setRefreshLayout(refreshLayout);
        homeBanner.setAdapter(adapter);
    }

    private void initViewData() {
        // Needs at least nine classify entries: with fewer, get() throws
        // IndexOutOfBoundsException, and a null list throws NullPointerException.
        List<HomeBean.ClassifyBean> classifyBeans = homeBean.getClassify();
        // Tile n (iv1..iv9, tv1..tv9) shows classify entry n-1, so the order follows the server
        // list.
        Glide.with(this).load(classifyBeans.get(0).getIcon()).into(iv1);
        Glide.with(this).load(classifyBeans.get(1).getIcon()).into(iv2);
        Glide.with(this).load(classifyBeans.get(2).getIcon()).into(iv3);
        Glide.with(this).load(classifyBeans.get(3).getIcon()).into(iv4);
        Glide.with(this).load(classifyBeans.get(4).getIcon()).into(iv5);
        Glide.with(this).load(classifyBeans.get(5).getIcon()).into(iv6);
        Glide.with(this).load(classifyBeans.get(6).getIcon()).into(iv7);
        Glide.with(this).load(classifyBeans.get(7).getIcon()).into(iv8);
        Glide.with(this).load(classifyBeans.get(8).getIcon()).into(iv9);
        tv1.setText(classifyBeans.get(0).getClassify_name());
        tv2.setText(classifyBeans.get(1).getClassify_name());
        tv3.setText(classifyBeans.get(2).getClassify_name());
        tv4.setText(classifyBeans.get(3).getClassify_name());
        tv5.setText(classifyBeans.get(4).getClassify_name());
        tv6.setText(classifyBeans.get(5).getClassify_name());
        tv7.setText(classifyBeans.get(6).getClassify_name());
        tv8.setText(classifyBeans.get(7).getClassify_name());
        tv9.setText(classifyBeans.get(8).getClassify_name());
        Glide.with(this).load(homeBean.getAds()).into(homeNewsIv);
        // The field is reassigned before setNewData so the click handler in initSeckillAdapter
        // reads the same list the adapter shows.
        seckillBeans = homeBean.getGoods_seckill();
        seckillAdapter.setNewData(homeBean.getGoods_seckill());
        seckillAdapter.notifyDataSetChanged();
    }

    private void stopRefresh() {
        // The check makes the call a no-op for loads that did not come from pull-to-refresh, such
        // as the first load.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is resumed and paused with the fragment's lifecycle, so it only runs while
        // the fragment is resumed.
        homeBanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        homeBanner.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so a recreated view can register again
        // without EventBus throwing.
        EventBus.getDefault().unregister(this);
    }
}
