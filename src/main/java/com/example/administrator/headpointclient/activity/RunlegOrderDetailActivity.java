/*
 * Shows one errand order fetched by the id passed in the intent. After the load it fills the
 * runner's card, the pickup and delivery parts, the order number and time, and the prices. The pay
 * row and the completed banner are toggled by the order state. The screen listens on the EventBus
 * for WechatPayEvent and reloads the order after a payment with code 0. The call button dials the
 * runner's number only once the order has loaded.
 */
package com.example.administrator.headpointclient.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.bean.RunlegOrderDetailBean;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;
import com.example.administrator.headpointclient.helper.PayHelper;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.api.OrderApi;
import com.example.administrator.headpointclient.utils.Utils;
import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*跑腿订单详情*/
// Views are bound by the checked-in RunlegOrderDetailActivity_ViewBinding, so no @BindView/@OnClick here.
public class RunlegOrderDetailActivity extends BaseActivity {

    Toolbar toolbar;
    LinearLayout orderCompleteLl;
    RelativeLayout headRl;
    CircleImageView runlegIconIv;
    TextView runlegNameTv;
    TextView satisfactionTv;
    ImageView callRunlegIv;
    RelativeLayout callRl;
    TextView goodsNameTv;
    TextView buyAddressTv;
    TextView buyNameMobileTv;
    LinearLayout stateLl1;
    LinearLayout stateLl2;
    TextView buyAddressTv1;
    TextView nameMobileTv;
    TextView addressTv;
    TextView orderNumTv;
    TextView orderTimeTv;
    LinearLayout payLl;
    TextView freightPriceTv;
    TextView runlegPriceTv;
    Button payBtn;

    /**
     * -1 when the intent carries no "orderId"; it is sent to the server as is.
     */
    private int orderId;
    /**
     * Null until the first response arrives; click handlers that read it must check this.
     */
    private RunlegOrderDetailBean detailBean;

    @Override
    protected void initVariables() {
        orderId = getIntent().getIntExtra("orderId", -1);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_runleg_order_detail);
        ButterKnife.bind(this);
        CustomToolbarHelper helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("订单详情");
        // Unregistered in onDestroy; it lets onWechatPay refresh the screen after payment.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
        runlegOrderDetail();
    }

    private void runlegOrderDetail() {
        OrderApi api = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(OrderApi.class);
        // Called again after a successful payment, so initDataView must tolerate running more than
        // once.
        RxHttp.with(this).setObservable(api.runleg_order_detail(orderId)).setShowWaitingDialog(true, "加载中...")
                .subscriber(new ApiSubscriber<RunlegOrderDetailBean>(o -> {
                    detailBean = o;
                    initDataView();
                }));
    }

    // as RunlegOrderDetailMapActivity shows it; pay_ll while 待付款, order_complete_ll once 已送达
    private void initDataView() {
        Glide.with(this).load(detailBean.getHead()).into(runlegIconIv);
        runlegNameTv.setText(detailBean.getReal_name());
        satisfactionTv.setText(detailBean.getSatisfaction() + "%");
        // Type 1 shows the first state block with only the start address; any other type shows the
        // second block with the start address and the start contact's name, gender and phone.
        if (detailBean.getType() == 1) {
            stateLl1.setVisibility(View.VISIBLE);
            buyAddressTv1.setText(detailBean.getStart_address());
        } else {
            stateLl2.setVisibility(View.VISIBLE);
            buyAddressTv.setText(detailBean.getStart_address());
            buyNameMobileTv.setText(detailBean.getStart_receiver() + " (" + detailBean.getStart_gender() + ") " + detailBean.getStart_mobile());
        }
        goodsNameTv.setText(detailBean.getDescription());
        nameMobileTv.setText(detailBean.getEnd_receiver() + " (" + detailBean.getEnd_gender() + ") " + detailBean.getEnd_mobile());
        addressTv.setText(detailBean.getEnd_address());
        orderNumTv.setText(detailBean.getOrder_num());
        orderTimeTv.setText(Utils.time(String.valueOf(detailBean.getAdd_time())));
        freightPriceTv.setText(" ￥" + detailBean.getFreight());
        runlegPriceTv.setText("  ￥" + detailBean.getTip_price());
        payLl.setVisibility(detailBean.getState() == 0 ? View.VISIBLE : View.GONE);
        orderCompleteLl.setVisibility(detailBean.getState() == 2 ? View.VISIBLE : View.GONE);
    }

    // 支付成功后刷新
    @Subscribe
    public void onWechatPay(EventClass.WechatPayEvent event) {
        // Any code other than 0 leaves the shown order unchanged.
        if (event.code == 0) runlegOrderDetail();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_runleg_iv:
                if (detailBean == null) break; // not loaded: no number yet
                Utils.showCommonDialog(this, "", detailBean.getPhone(), "取消", "呼叫",
                        () -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detailBean.getPhone()))));
                break;
            case R.id.pay_btn:
                // Pays for this order with type 2, where the takeaway submit screen passes 1.
                PayHelper.pay(this, orderId, 2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
