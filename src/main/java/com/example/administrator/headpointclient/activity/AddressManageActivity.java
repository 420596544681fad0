package com.example.administrator.headpointclient.activity;

import com.example.administrator.headpointclient.base.BaseActivity;

/*地址管理*/
public class AddressManageActivity extends BaseActivity {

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
