package com.example.administrator.headpointclient.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;

/*帮我买*/
// Views are bound by the checked-in HelpBuyActivity_ViewBinding, so no @BindView/@OnClick here.
public class HelpBuyActivity extends BaseActivity {

    Toolbar toolbar;
    Button talkBtn;
    RelativeLayout deliveryTimeRe;
    RelativeLayout bugAdaressRe;
    RelativeLayout tipRe;
    TextView deliveryTv;
    TextView tipTv;
    RelativeLayout shopDescideRe;
    TextView shopDescrideTv;
    RelativeLayout endAddressRe;
    RelativeLayout claimGoodsRe;
    TextView claimGoodsTv;
    TextView endAddressTv;
    RelativeLayout expectPriceRe;
    RelativeLayout playRe;
    TextView playTv;
    ImageView cleanVoiceIv;
    ImageView micImg;
    LinearLayout micLin;
    TextView redPageTv;
    RelativeLayout redPageRe;
    TextView shippingTv;
    Button submitBtn;
    TextView totalPriceTv;
    EditText valuePriceEd;
    EditText bugAddressEd;
    EditText remarkEd;
    ImageView voiceIv;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_help_buy);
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
