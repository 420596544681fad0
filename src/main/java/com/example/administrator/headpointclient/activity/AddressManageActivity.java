/*
 * Lists the user's saved addresses and either manages them or picks one, depending on the "type"
 * intent extra. initVariables reads the mode and builds the API client, initViews wires the
 * adapter, and loadData fetches the list and replaces the adapter data. Tapping a row acts only in
 * pick mode: it posts a selection event on EventBus and closes the screen. The child buttons on a
 * row open the edit screen, or delete the address or make it the default and then reload the list.
 */
package com.example.administrator.headpointclient.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.adapter.AddressManageAdapter;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.bean.AddressBean;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.MyApi;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*地址管理*/
public class AddressManageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Mode 0 ignores row taps and titles the screen 地址管理. In select, 1 posts SelectAddressEvent, 2
     * posts SelectStartAddress and any other non-zero value posts SelectEndAddress.
     */
    private int type;//0管理，1/2/3选择：收货、起点、终点
    private MyApi myApi;
    private AddressManageAdapter adapter;

    @Override
    protected void initVariables() {
        type = getIntent().getIntExtra("type", 0);
        // One client is built here and reused for the list, delete and default requests.
        myApi = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(MyApi.class);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);
        CustomToolbarHelper helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle(type == 0 ? "地址管理" : "选择地址");
        // The adapter starts with no data until loadData fills it.
        adapter = new AddressManageAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // In manage mode a row tap does nothing; only the row's child buttons act.
                if (type != 0) select(adapter.getItem(position));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                AddressBean item = adapter.getItem(position);
                if (view.getId() == R.id.edit_lin) {
                    edit(item);
                    return;
                }
                // Any child view other than edit_lin sends a request: delete_lin sends address_del
                // and every other id sends address_default. On success the whole list is fetched
                // again, so the row order and default mark come from the server.
                RxHttp.with(AddressManageActivity.this).setObservable(view.getId() == R.id.delete_lin
                        ? myApi.address_del(item.getId()) : myApi.address_default(item.getId()))
                        .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<Object>() {
                            @Override
                            public void onNext(Object o) {
                                loadData();
                            }
                        }));
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        RxHttp.with(this).setObservable(myApi.address_list())
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<List<AddressBean>>() {
                    @Override
                    public void onNext(List<AddressBean> list) {
                        // setNewData replaces the entire list rather than merging it.
                        adapter.setNewData(list);
                    }
                }));
    }

    /*从添加/编辑页返回时刷新*/
    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    private void edit(AddressBean a) {
        // Every field of the row is passed as an extra with type 1, so the add/edit screen can
        // prefill the form; onViewClicked opens the same screen with type 2 and no fields.
        startActivity(new Intent(this, AddressAddEditActivity.class).putExtra("type", 1).putExtra("id", a.getId())
                .putExtra("receiver", a.getReceiver()).putExtra("gender", a.getGender()).putExtra("mobile", a.getMobile())
                .putExtra("address", a.getAddress()).putExtra("door_number", a.getDoor_number())
                .putExtra("lat", a.getLat()).putExtra("lng", a.getLng())
                .putExtra("province", a.getProvince()).putExtra("province_name", a.getProvince_name())
                .putExtra("city", a.getCity()).putExtra("city_name", a.getCity_name())
                .putExtra("default_state", a.getDefault_state()));
    }

    private void select(AddressBean a) {
        // Start and end events get the address and door number joined with no separator, e.g.
        // "建设路1号" + "302室" gives "建设路1号302室". The type-1 event receives them as separate fields.
        String address = a.getAddress() + a.getDoor_number();
        EventBus.getDefault().post(type == 1 ? new EventClass.SelectAddressEvent(a.getAddress(), a.getReceiver(), a.getGender(),
                a.getMobile(), a.getDoor_number(), a.getId(), a.getLat(), a.getLng())
                : type == 2 ? new EventClass.SelectStartAddress(address, a.getLat(), a.getLng(), a.getMobile(), a.getReceiver(), a.getGender())
                : new EventClass.SelectEndAddress(address, a.getLat(), a.getLng(), a.getCity(), a.getMobile(), a.getReceiver(), a.getGender()));
        // Closing right after posting returns the user to the screen that asked for an address.
        finish();
    }

    @OnClick(R.id.add_tv)
    public void onViewClicked() {
        startActivity(new Intent(this, AddressAddEditActivity.class).putExtra("type", 2));
    }
}
