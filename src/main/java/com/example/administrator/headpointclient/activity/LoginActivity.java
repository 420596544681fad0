package com.example.administrator.headpointclient.activity;

import com.example.administrator.headpointclient.base.BaseActivity;

/*验证码登录*/
public class LoginActivity extends BaseActivity {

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
