package com.example.administrator.headpointclient.activity;

import com.example.administrator.headpointclient.base.BaseActivity;

/*跑腿*/
public class ErrandActivity extends BaseActivity {

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }
}
