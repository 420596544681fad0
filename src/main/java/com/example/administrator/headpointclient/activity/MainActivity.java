/*
 * Hosts the home screen by putting NewHomeFragment into main_fl after the layout is set; there is
 * no other logic.
 */
package com.example.administrator.headpointclient.activity;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.fragment.NewHomeFragment;

/*首页*/
public class MainActivity extends BaseActivity {

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void loadData() {
        // After a recreation the fragment manager has restored the home fragment already.
        if (getSupportFragmentManager().findFragmentById(R.id.main_fl) == null) {
            // add is used because the container is empty at this point.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_fl, new NewHomeFragment())
                    .commit();
        }
    }
}
