package com.example.administrator.headpointclient.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;

/*提交订单*/
// Views are bound by the checked-in OutShopSubmitOrderActivity_ViewBinding, so no @BindView/@OnClick here.
public class OutShopSubmitOrderActivity extends BaseActivity {

    Toolbar toolbar;
    TextView addressTv;
    TextView addressContentTv;
    RelativeLayout addressRl;
    LinearLayout addAddressLl;
    TextView timeTv;
    TextView shopNameTv;
    RecyclerView recycle;
    TextView runlegPriceTv;
    TextView pageingPriceTv;
    TextView discountPriceTv;
    TextView redPagePriceTv;
    RelativeLayout redPageRl;
    TextView totalNumTv;
    TextView totalDiscountPriceTv;
    TextView totalPriceTv;
    EditText remarkEd;
    RelativeLayout invoceRl;
    TextView shouldPriceTv;
    TextView submitTv;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_out_shop_submit_order);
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
