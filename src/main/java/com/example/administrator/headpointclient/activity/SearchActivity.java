/*
 * Search screen that hosts a NewGoodsFragment and passes it the trimmed keyword when the search
 * button is tapped. An empty keyword only shows a toast.
 */
package com.example.administrator.headpointclient.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.fragment.NewGoodsFragment;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;

/*搜索*/
public class SearchActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_ed)
    EditText searchEd;
    /**
     * Created with argument 0 when the activity is constructed, and added to the container once in
     * initViews.
     */
    private NewGoodsFragment goodsFragment = NewGoodsFragment.newInstance(0);

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        CustomToolbarHelper helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("搜索");
        getSupportFragmentManager().beginTransaction().add(R.id.search_container, goodsFragment).commit();
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.search_tv)
    public void onViewClicked() {
        // Whitespace-only input trims to empty and gets the toast instead of a search.
        String keyword = searchEd.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showLong("请输入搜索内容");
        } else {
            goodsFragment.search(keyword);
        }
    }
}
