package com.example.administrator.headpointclient.activity;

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
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.recyclerview.MaxHeightRecyclerView;
import com.example.administrator.headpointclient.view.GoodsDetailShopCarView;
import com.example.administrator.headpointclient.view.MyHuaDongBianSeSrcoll;
import com.example.administrator.headpointclient.view.binner.RollPagerView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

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

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
}
