/*
 * Picks a place by keyword search. The map is centred on the lat/lng extras when they are given.
 * Tapping search runs a Baidu POI search in the city from the extras and lists the results.
 * Tapping a result posts SelectAddress with its address and coordinates as strings, then closes
 * the screen.
 */
package com.example.administrator.headpointclient.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.adapter.PoiRecycleAdapter;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;

import org.greenrobot.eventbus.EventBus;

/*地图选点*/
public class MapActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.keyword_ed)
    EditText keywordEd;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private PoiSearch poiSearch;
    private PoiRecycleAdapter adapter;
    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        CustomToolbarHelper helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("选择地址");
        // Coordinates arrive as strings. The map moves only when lat is non-empty, and then lng is
        // parsed too, at zoom level 16.
        String lat = getIntent().getStringExtra("lat");
        if (!TextUtils.isEmpty(lat)) {
            mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                    new LatLng(Double.parseDouble(lat), Double.parseDouble(getIntent().getStringExtra("lng"))), 16));
        }
        adapter = new PoiRecycleAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                PoiInfo poi = adapter.getItem(position);
                // Latitude and longitude are sent as strings, in the same form this screen
                // receives them.
                EventBus.getDefault().post(new EventClass.SelectAddress(poi.address,
                        String.valueOf(poi.location.latitude), String.valueOf(poi.location.longitude)));
                finish();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // Each result replaces the list with all the POIs it contains.
                adapter.setNewData(result.getAllPoi());
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.search_tv)
    public void onViewClicked() {
        // The city comes from the intent extras and the keyword is trimmed.
        poiSearch.searchInCity(new PoiCitySearchOption().city(getIntent().getStringExtra("city")).keyword(keywordEd.getText().toString().trim()));
    }

    @Override
    protected void onDestroy() {
        // The search and the map view are released after the activity's own teardown.
        super.onDestroy();
        poiSearch.destroy();
        mapView.onDestroy();
    }
}
