package com.example.administrator.headpointclient.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import de.hdodenhof.circleimageview.CircleImageView;

/*跑腿订单详情*/
// Views are bound by the checked-in RunlegOrderDetailActivity_ViewBinding, so no @BindView/@OnClick here.
public class RunlegOrderDetailActivity extends BaseActivity {

    Toolbar toolbar;
    LinearLayout orderCompleteLl;
    RelativeLayout headRl;
    CircleImageView runlegIconIv;
    TextView runlegNameTv;
    TextView satisfactionTv;
    ImageView callRunlegIv;
    RelativeLayout callRl;
    TextView goodsNameTv;
    TextView buyAddressTv;
    TextView buyNameMobileTv;
    LinearLayout stateLl1;
    LinearLayout stateLl2;
    TextView buyAddressTv1;
    TextView nameMobileTv;
    TextView addressTv;
    TextView orderNumTv;
    TextView orderTimeTv;
    LinearLayout payLl;
    TextView freightPriceTv;
    TextView runlegPriceTv;
    Button payBtn;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_runleg_order_detail);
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
