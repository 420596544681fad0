/*
 * Shows one shop: its header details from shop_info, a tab per goods classification backed by
 * ItemOutShopFragment pages, and a cart panel run by ShopCartHelper. The pages are created only
 * after shop_info returns. selectType is called on a page once its view exists and it is the
 * current page. That call comes either from the fragment lifecycle callback or from the
 * page-change listener. The header buttons dial, share or search using the loaded shopBean, and
 * the clear button empties the cart through the helper.
 */
package com.example.administrator.headpointclient.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.bean.ShopBean;
import com.example.administrator.headpointclient.fragment.ItemOutShopFragment;
import com.example.administrator.headpointclient.helper.GlideHelper;
import com.example.administrator.headpointclient.helper.ShopCartHelper;
import com.example.administrator.headpointclient.listener.OnCommonDialogRightClick;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.ShopApi;
import com.example.administrator.headpointclient.recyclerview.MaxHeightRecyclerView;
import com.example.administrator.headpointclient.utils.Utils;
import com.example.administrator.headpointclient.view.ShopCarView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import java.util.ArrayList;
import java.util.List;

/*店铺*/
// Views are bound by the checked-in ShopActivity_ViewBinding, so no @BindView/@OnClick here.
public class ShopActivity extends BaseActivity {

    AppBarLayout barLayout;
    ImageView shopIv;
    TextView shopNameTv;
    TextView shopPriceTv;
    MaterialRatingBar shopRatingbar;
    TextView shopSalesNumTv;
    TextView shopManjianTv;
    TextView shopBranchShopNameTv;
    TextView shopAddressTv;
    ImageView shopCallIv;
    RelativeLayout shopBackRe;
    RelativeLayout shopCallRe;
    RelativeLayout shopShareRe;
    RelativeLayout shopSearchRe;
    View blickView;
    LinearLayout cartContaniner;
    MaxHeightRecyclerView shopCartRecycle;
    TextView pageingPriceTv;
    ShopCarView shopCarView;
    TextView cleanShopCarTv;
    TabLayout shopTab;
    ViewPager shopVp;

    /**
     * Tab to open first, taken from the "index" extra, 0 by default.
     */
    private int index;
    private ShopBean shopBean;
    /**
     * One fragment per classify entry, in the same order, so a position indexes both lists.
     */
    private List<ItemOutShopFragment> fragments = new ArrayList<>();
    private ShopCartHelper cartHelper;

    @Override
    protected void initVariables() {
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        // The helper gets the cart views and works them from here on; the clear button is routed
        // to it.
        cartHelper = new ShopCartHelper(this, shopCarView, cartContaniner, blickView, shopCartRecycle, pageingPriceTv);
    }

    @Override
    protected void loadData() {
        ShopApi api = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(ShopApi.class);
        RxHttp.with(this)
                .setObservable(api.shop_info())
                .setShowWaitingDialog(false)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ShopBean>() {
                    @Override
                    public void onNext(ShopBean o) {
                        // Stored before initPager, which reads classify from it for page count,
                        // titles and selectType.
                        shopBean = o;
                        GlideHelper.setImg(o.getLogo(), shopIv);
                        shopNameTv.setText(o.getShop_name());
                        shopRatingbar.setRating((float) o.getRating());
                        shopPriceTv.setText("起送￥" + o.getStart_price());
                        shopSalesNumTv.setText("月售" + o.getSales());
                        shopManjianTv.setText(o.getManjian());
                        shopBranchShopNameTv.setText(o.getBranch_name());
                        shopAddressTv.setText(o.getAddress());
                        initPager();
                    }
                }));
    }

    /** One page per classify; the page shown gets selectType once its view exists. */
    private void initPager() {
        for (int i = 0; i < shopBean.getClassify().size(); i++) {
            fragments.add(new ItemOutShopFragment());
        }
        // Fires when any fragment's view is created; only the current page is told to select its
        // type. This covers the first page shown, which has no view yet when setCurrentItem runs.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (fragments.indexOf(f) == shopVp.getCurrentItem()) {
                    selectPage(shopVp.getCurrentItem());
                }
            }
        }, false);
        // every page stays alive, so only the first one shown waits for its view
        shopVp.setOffscreenPageLimit(fragments.size());
        shopVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles come from the classify names at the same position.
                return shopBean.getClassify().get(position).getClassify_name();
            }
        });
        shopTab.setupWithViewPager(shopVp);
        shopVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page without a view is skipped here; the lifecycle callback handles it once
                // the view is created.
                if (fragments.get(position).getView() != null) {
                    selectPage(position);
                }
            }
        });
        // Opening on index 0 may fire no page change at all, so that first selectType relies on
        // the lifecycle callback.
        shopVp.setCurrentItem(index);
    }

    private void selectPage(int position) {
        // Passes the page's classify id and its position to the fragment.
        fragments.get(position).selectType(shopBean.getClassify().get(position).getId(), position);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_back_re:
                finish();
                break;
            case R.id.shop_call_re:
            case R.id.shop_call_iv:
                Utils.showCommonDialog(this, "提示", "拨打商家电话：" + shopBean.getMobile(), "取消", "拨打", new OnCommonDialogRightClick() {
                    @Override
                    public void onClick() {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopBean.getMobile())));
                    }
                });
                break;
            case R.id.shop_share_re:
                // Shares plain text made of the shop name and address through the system chooser.
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, shopBean.getShop_name() + " " + shopBean.getAddress());
                startActivity(Intent.createChooser(intent, "分享到"));
                break;
            case R.id.shop_search_re:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.clean_shop_car_tv:
                cartHelper.clear();
                break;
        }
    }
}
