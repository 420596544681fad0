/*
 * Builds the order-confirmation screen for a shop cart that arrives as a serializable intent
 * extra. It shows the cart's lines, the price breakdown and a delivery address, then posts the
 * order. The address comes from the account's default address or from a SelectAddressEvent on the
 * EventBus. The red-packet and invoice choices are kept in fields and read when the order is
 * submitted. A successful submission starts payment, opens the order detail screen and closes this
 * one.
 */
package com.example.administrator.headpointclient.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.adapter.OutOrderDetailAdapter;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.bean.AddressBean;
import com.example.administrator.headpointclient.bean.OutOrderDetailBean;
import com.example.administrator.headpointclient.bean.ShopCartBean;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;
import com.example.administrator.headpointclient.helper.PayHelper;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.api.MyApi;
import com.example.administrator.headpointclient.net.api.OrderApi;
import com.example.administrator.headpointclient.utils.Utils;
import com.example.administrator.headpointclient.view.ShopCarView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*提交订单*/
// Views are bound by the checked-in OutShopSubmitOrderActivity_ViewBinding, so no @BindView/@OnClick here.
public class OutShopSubmitOrderActivity extends BaseActivity {

    /**
     * View fields are filled by the view binding that ButterKnife.bind runs in initViews, so none
     * of them may be used before that call.
     */
    Toolbar toolbar;
    TextView addressTv;
    TextView addressContentTv;
    RelativeLayout addressRl;
    LinearLayout addAddressLl;
    TextView timeTv;
    TextView shopNameTv;
    RecyclerView recycle;
    TextView runlegPriceTv;
    TextView pageingPriceTv;
    TextView discountPriceTv;
    TextView redPagePriceTv;
    RelativeLayout redPageRl;
    TextView totalNumTv;
    TextView totalDiscountPriceTv;
    TextView totalPriceTv;
    EditText remarkEd;
    RelativeLayout invoceRl;
    TextView shouldPriceTv;
    TextView submitTv;

    private ShopCartBean shopBean;
    /**
     * Stays 0 until an address is chosen; onResume uses 0 to decide whether to fetch the default
     * address again.
     */
    private int addressId;
    /**
     * Red-packet amount subtracted from the total; choose sets it to 0 or 5.
     */
    private double redPage;
    /**
     * Empty when no invoice is wanted; otherwise the label text of the chosen invoice option.
     */
    private String invoice = "";

    @Override
    protected void initVariables() {
        // The extra must be present, because initViews reads the cart from this bean right away.
        shopBean = (ShopCartBean) getIntent().getSerializableExtra("shopbean");
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_out_shop_submit_order);
        ButterKnife.bind(this);
        CustomToolbarHelper helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("提交订单");
        // Registered here and unregistered in onDestroy, so onSelectAddress receives address picks
        // made on the address screens started from this one.
        EventBus.getDefault().register(this);

        // the cart's lines as an order's goods lines
        List<OutOrderDetailBean.ChildBean> lines = new ArrayList<>();
        // Each cart item is turned into a JSON tree and read back as a goods line, with "num" also
        // copied to "amount"; a cart item with num 3 becomes a line with amount 3.
        Gson gson = new Gson();
        for (ShopCartBean.CartBean item : shopBean.getCart()) {
            JsonObject line = gson.toJsonTree(item).getAsJsonObject();
            line.add("amount", line.get("num"));
            lines.add(gson.fromJson(line, OutOrderDetailBean.ChildBean.class));
        }
        shopNameTv.setText(shopBean.getShop_name());
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(new OutOrderDetailAdapter(lines));
        runlegPriceTv.setText("￥" + shopBean.getFreight());
        discountPriceTv.setText("-￥" + shopBean.getPreferential_price());
        // Counts cart lines, not pieces: two lines of 3 each show 共计2件.
        totalNumTv.setText("共计" + lines.size() + "件");
        initPrice();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // also after adding the first address
        if (addressId == 0) address_list();
    }

    // goods + packing + freight - 满减 - red packet
    private void initPrice() {
        // sum[1] is shown as the packing price, and sum[0] is added to it as the rest of the goods
        // sum. Example: sum 30 and 2, freight "5", preferential "3", red packet 5 gives a discount
        // of 8 and a total of 30 + 2 + 5 - 8 = 29. Both price strings go through
        // Double.parseDouble, which throws on text that is not a number.
        double[] sum = ShopCarView.sum(shopBean);
        double discount = Double.parseDouble(shopBean.getPreferential_price()) + redPage;
        double total = sum[0] + sum[1] + Double.parseDouble(shopBean.getFreight()) - discount;
        pageingPriceTv.setText("￥" + Utils.priceFormat(sum[1]));
        totalDiscountPriceTv.setText("￥" + Utils.priceFormat(discount));
        totalPriceTv.setText("￥" + Utils.priceFormat(total));
        shouldPriceTv.setText("￥" + Utils.priceFormat(total));
    }

    // 默认地址
    private void address_list() {
        MyApi api = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(MyApi.class);
        RxHttp.with(this).setObservable(api.address_list()).setShowWaitingDialog(false).setShowErrorStr(false)
                .subscriber(new ApiSubscriber<List<AddressBean>>(o -> {
                    // Every address with default_state 1 is applied in turn, so the last one wins.
                    // With none, the add-address row stays visible and addressId stays 0.
                    for (AddressBean a : o) {
                        if (a.getDefault_state() == 1) {
                            onSelectAddress(new EventClass.SelectAddressEvent(a.getAddress(), a.getReceiver(), a.getGender(),
                                    a.getMobile(), a.getDoor_number(), a.getId(), a.getLat(), a.getLng()));
                        }
                    }
                }));
    }

    @Subscribe
    public void onSelectAddress(EventClass.SelectAddressEvent event) {
        addressId = event.addressId;
        addressTv.setText(event.address + event.doorNuml);
        addressContentTv.setText(event.name + " " + event.gender + " " + event.mobile);
        addressRl.setVisibility(View.VISIBLE);
        addAddressLl.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_rl:
                startActivity(new Intent(this, AddressManageActivity.class).putExtra("type", 1));
                break;
            case R.id.add_address_ll:
                startActivity(new Intent(this, AddressAddEditActivity.class).putExtra("type", 2));
                break;
            case R.id.red_page_rl:
                choose(new String[]{"不使用红包", "5元红包"}, redPagePriceTv);
                break;
            case R.id.invoce_rl:
                choose(new String[]{"不需要发票", "个人发票", "单位发票"}, (TextView) findViewById(R.id.invoice_tv));
                break;
            case R.id.submit_tv:
                order_add();
                break;
        }
    }

    /**
     * One list dialog serves both choices; the TextView passed in tells which field the picked
     * index updates.
     */
    private void choose(final String[] items, final TextView tv) {
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
            tv.setText(items[which]);
            if (tv == redPagePriceTv) {
                // The option index is the amount: index 0 gives 0, index 1 gives 5, and the total
                // is recomputed at once.
                redPage = which * 5;
                initPrice();
            } else {
                invoice = which == 0 ? "" : items[which];
            }
        }).show();
    }

    // 下单, 支付, 订单详情
    private void order_add() {
        // Fields are sent as strings; coupon_price is the double's text, e.g. "5.0" or "0.0".
        Map<String, String> map = new HashMap<>();
        map.put("address_id", String.valueOf(addressId));
        map.put("remark", remarkEd.getText().toString().trim());
        map.put("coupon_price", String.valueOf(redPage));
        map.put("invoice", invoice);
        OrderApi api = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(OrderApi.class);
        RxHttp.with(this).setObservable(api.order_add(map)).subscriber(new ApiSubscriber<Map<String, String>>(o -> {
            // The response's "id" must parse as an int. Payment with type 1 starts before this
            // screen is replaced by the order detail.
            int id = Integer.parseInt(o.get("id"));
            PayHelper.pay(this, id, 1);
            startActivity(new Intent(this, OutOrderDetailActivity.class).putExtra("orderId", id));
            finish();
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
