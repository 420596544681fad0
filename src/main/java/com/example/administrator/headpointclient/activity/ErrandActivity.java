/*
 * Shows the errand screen with a back toolbar titled 跑腿 and loads nothing over the network. The
 * buy_btn click is its only handler, and it opens NewErrandBuySubmitActivity.
 */
package com.example.administrator.headpointclient.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;

/*跑腿: 帮我买 opens its form, 取送件 is the fragment in the layout*/
public class ErrandActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_errand);
        ButterKnife.bind(this);
        CustomToolbarHelper helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("跑腿");
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.buy_btn)
    public void onViewClicked() {
        // No result is expected back; the new form runs on its own.
        startActivity(new Intent(this, NewErrandBuySubmitActivity.class));
    }
}
