/*
 * Shows one product picked by gid: banner pictures, name, rating, sales, prices, discount, comment
 * counts and an HTML description, along with a filtered comment list. loadData sends the detail
 * request and the first comment request at the same time. goods_comment runs again whenever the
 * rating filter or the picture checkbox changes. The three tabs scroll the page to the head,
 * comment or description section. The add-to-cart button reads from detail, which is set only
 * after the detail response arrives.
 */
package com.example.administrator.headpointclient.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.bean.GoodsCommentBean;
import com.example.administrator.headpointclient.bean.GoodsDetailBean;
import com.example.administrator.headpointclient.bean.HomeBean;
import com.example.administrator.headpointclient.helper.GlideHelper;
import com.example.administrator.headpointclient.helper.ShopCartHelper;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.ShopApi;
import com.example.administrator.headpointclient.recyclerview.MaxHeightRecyclerView;
import com.example.administrator.headpointclient.utils.Utils;
import com.example.administrator.headpointclient.view.GoodsDetailShopCarView;
import com.example.administrator.headpointclient.view.GoodsSkuDialog;
import com.example.administrator.headpointclient.view.MyHuaDongBianSeSrcoll;
import com.example.administrator.headpointclient.view.binner.RollPagerAdapter;
import com.example.administrator.headpointclient.view.binner.RollPagerView;
import com.google.gson.Gson;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import java.util.ArrayList;
import java.util.List;

/*商品详情*/
// Views are bound by the checked-in GoodsDetailActivity_ViewBinding, so no @BindView/@OnClick here.
public class GoodsDetailActivity extends BaseActivity {

    RollPagerView banner;
    LinearLayout bannerLin;
    TextView nameTv;
    MaterialRatingBar ratingbar;
    TextView sellNumTv;
    TextView referencePriceTv;
    TextView priceTv;
    TextView addShopCarTv;
    XTabLayout tab;
    LinearLayout tabLin;
    WebView mWebView;
    RadioButton allRb;
    RadioButton goodRb;
    RadioButton centreRb;
    RadioButton badRb;
    RadioGroup rg;
    CheckBox checkbox;
    RecyclerView recycle;
    MyHuaDongBianSeSrcoll myScroll;
    ImageView back;
    RelativeLayout titleRe;
    LinearLayout headTabLin;
    RelativeLayout recycle_re;
    LinearLayout evaluateLin;
    View blickView;
    LinearLayout cartContaniner;
    MaxHeightRecyclerView shopCartRecycle;
    GoodsDetailShopCarView shopCarView;
    TextView packingPriceTv;
    LinearLayout discountLl;
    TextView discountTv;

    /**
     * Missing extra gives 0; the detail, comment and sku dialog calls all use this id.
     */
    private int gid;
    /**
     * Holds the last detail response and stays null until loadData's request succeeds.
     */
    private GoodsDetailBean detail;
    private GoodsSkuDialog skuDialog;
    private ShopCartHelper cartHelper;
    private BaseQuickAdapter<GoodsCommentBean, BaseViewHolder> commentAdapter;

    @Override
    protected void initVariables() {
        gid = getIntent().getIntExtra("gid", 0);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        skuDialog = new GoodsSkuDialog(this);
        // The helper owns the cart views passed in; clean_shop_car_tv clears the cart through it.
        cartHelper = new ShopCartHelper(this, shopCarView, cartContaniner, blickView, shopCartRecycle, packingPriceTv);
        // Tab order is significant: positions 0, 1 and 2 index the parts array in onTabSelected.
        for (String title : new String[]{"商品", "评价", "详情"}) {
            tab.addTab(tab.newTab().setText(title));
        }
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                // The index follows tab order, e.g. tapping 评价 (position 1) scrolls to
                // evaluateLin's top.
                View[] parts = {headTabLin, evaluateLin, mWebView};
                myScroll.smoothScrollTo(0, parts[t.getPosition()].getTop());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
                // Reselecting scrolls again, since the page may have been scrolled away since the
                // first selection.
                onTabSelected(t);
            }
        });
        // Reuses the order-goods row layout. The name slot shows the nickname and star count, the
        // number slot shows the comment text, the price slot shows the formatted add time and the
        // image shows the avatar.
        commentAdapter = new BaseQuickAdapter<GoodsCommentBean, BaseViewHolder>(R.layout.item_out_going_order_goods, null) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsCommentBean item) {
                helper.setText(R.id.goods_name_tv, item.getNickname() + "  " + item.getEvaluate() + "星")
                        .setText(R.id.goods_num_tv, item.getContent())
                        .setText(R.id.goods_price_tv, Utils.time(String.valueOf(item.getAdd_time())));
                ImageView iv = helper.getView(R.id.goods_iv);
                GlideHelper.setImg(item.getHead(), iv);
            }
        };
        commentAdapter.setEmptyView(R.layout.empty_view);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the list does not take scroll gestures itself and moves with
        // the page scroll.
        recycle.setNestedScrollingEnabled(false);
        recycle.setAdapter(commentAdapter);
        // Any change to either filter refetches the comments at once.
        rg.setOnCheckedChangeListener((group, checkedId) -> goods_comment());
        checkbox.setOnCheckedChangeListener((button, isChecked) -> goods_comment());
    }

    private ShopApi api() {
        // Each call builds a new client, so loadData and every goods_comment call create their
        // own.
        return new Novate.NetworkApiBuilder(this).build().getRetrofit().create(ShopApi.class);
    }

    @Override
    protected void loadData() {
        RxHttp.with(this)
                .setObservable(api().goods_detail(gid))
                .setShowWaitingDialog(false)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<GoodsDetailBean>() {
                    @Override
                    public void onNext(GoodsDetailBean o) {
                        detail = o;
                        List<HomeBean.PicPlayBean> pics = new ArrayList<>();
                        for (String pic : o.getPics()) {
                            // Each picture URL is wrapped as {"pic": url} and parsed into the
                            // home-banner bean, because RollPagerAdapter takes that type.
                            pics.add(new Gson().fromJson("{\"pic\":\"" + pic + "\"}", HomeBean.PicPlayBean.class));
                        }
                        banner.setAdapter(new RollPagerAdapter(banner, pics, null, GoodsDetailActivity.this));
                        nameTv.setText(o.getGoods_name());
                        ratingbar.setRating((float) o.getRating());
                        sellNumTv.setText("月售" + o.getNum_sell());
                        priceTv.setText("￥" + o.getPrice());
                        referencePriceTv.setText("￥" + o.getReference_price());
                        // The discount row shows only when is_preferential is exactly 1.
                        discountLl.setVisibility(o.getIs_preferential() == 1 ? View.VISIBLE : View.GONE);
                        // The discount is a fraction shown in 折, multiplied by 10: 0.85 gives
                        // "8.5折" and 0.8 gives "8折", because "#.#" keeps at most one decimal and
                        // drops a trailing zero.
                        discountTv.setText(new java.text.DecimalFormat("#.#").format(o.getDiscount() * 10) + "折");
                        allRb.setText("全部(" + o.getAll_num() + ")");
                        goodRb.setText("好评(" + o.getGood_num() + ")");
                        centreRb.setText("中评(" + o.getCentre_num() + ")");
                        badRb.setText("差评(" + o.getBad_num() + ")");
                        checkbox.setText("只看有图(" + o.getPic_num() + ")");
                        // The description is rendered as HTML text with a null base URL.
                        mWebView.loadDataWithBaseURL(null, o.getContent(), "text/html", "utf-8", null);
                    }
                }));
        // The comment request does not wait for the detail response.
        goods_comment();
    }

    /** The comments of the kind checked in rg (all, good, centre, bad), only those with pictures when checkbox is on. */
    private void goods_comment() {
        // The type is the checked button's position among rg's children. If nothing is checked,
        // the id is -1, the lookup finds no view and the index is -1.
        int type = rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId()));
        RxHttp.with(this)
                .setObservable(api().goods_comment(gid, type, checkbox.isChecked() ? 1 : 0, 0))
                .setShowWaitingDialog(false)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<List<GoodsCommentBean>>() {
                    @Override
                    public void onNext(List<GoodsCommentBean> list) {
                        // The list is replaced, and the empty view shows when the result is empty.
                        commentAdapter.setNewData(list);
                    }
                }));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_shop_car_tv:
                // The dialog gets gid along with the picture, price and name from detail.
                skuDialog.show(gid, detail.getGoods_pic(), detail.getPrice(), detail.getGoods_name());
                break;
            case R.id.clean_shop_car_tv:
                cartHelper.clear();
                break;
        }
    }
}
