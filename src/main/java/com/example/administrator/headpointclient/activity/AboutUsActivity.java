/*
 * Shows the about page. initViews inflates the layout, binds the toolbar and gives it a back
 * button and a title, while the variable and data hooks do nothing.
 */
package com.example.administrator.headpointclient.activity;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private CustomToolbarHelper helper;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView, because the toolbar is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("关于我们");
    }

    @Override
    protected void loadData() {

    }
}
