/*
 * Lets the user pick a province, then a city, then a district from one list that is reloaded for
 * each level. Each tap stores the id and name for the current level and loads that area's
 * children. The district tap packs all three choices into a ProvincesEvent on the EventBus and
 * closes the screen.
 */
package com.example.administrator.headpointclient.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.bean.AreaBean;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.MyApi;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*选择省市区*/
public class ProvincesActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Index 0 holds the province, 1 the city and 2 the district; it is filled as level advances.
     */
    private final String[] ids = new String[3];
    private final String[] names = new String[3];
    private int level;//0省，1市，2区
    private BaseQuickAdapter<AreaBean, BaseViewHolder> adapter;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_provinces);
        ButterKnife.bind(this);
        CustomToolbarHelper helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("选择地区");
        // Starts with no data; area() fills it for each level with setNewData.
        adapter = new BaseQuickAdapter<AreaBean, BaseViewHolder>(android.R.layout.simple_list_item_1, null) {
            @Override
            protected void convert(BaseViewHolder helper, AreaBean item) {
                helper.setText(android.R.id.text1, item.getName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                AreaBean area = adapter.getItem(position);
                // The entry for the current level is stored before level advances, so ids[level]
                // always matches the list that was tapped.
                ids[level] = String.valueOf(area.getId());
                names[level] = area.getName();
                // Below the district level the tap only moves down a level and loads the children
                // of the tapped area, using its id as the parent.
                if (level < 2) {
                    level++;
                    area(area.getId());
                    return;
                }
                // Reached only on a district tap, when all three slots are set.
                EventClass.ProvincesEvent event = new EventClass.ProvincesEvent();
                event.setProvinceId(ids[0]);
                event.setProvince(names[0]);
                event.setCityId(ids[1]);
                event.setCity(names[1]);
                event.setDistrictId(ids[2]);
                event.setDistrict(names[2]);
                EventBus.getDefault().post(event);
                finish();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Parent id 0 loads the top level, the provinces.
        area(0);
    }

    private void area(int pid) {
        MyApi myApi = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(MyApi.class);
        RxHttp.with(this).setObservable(myApi.area(pid))
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<List<AreaBean>>() {
                    @Override
                    public void onNext(List<AreaBean> list) {
                        // Replaces the whole list, so each level's results take the place of the
                        // previous level's.
                        adapter.setNewData(list);
                    }
                }));
    }
}
