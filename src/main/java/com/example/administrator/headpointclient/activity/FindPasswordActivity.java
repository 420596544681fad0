package com.example.administrator.headpointclient.activity;

import com.example.administrator.headpointclient.base.BaseActivity;

/*找回密码*/
public class FindPasswordActivity extends BaseActivity {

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
