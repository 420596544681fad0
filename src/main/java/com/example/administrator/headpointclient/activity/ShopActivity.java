package com.example.administrator.headpointclient.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.recyclerview.MaxHeightRecyclerView;
import com.example.administrator.headpointclient.view.ShopCarView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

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

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_shop);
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
