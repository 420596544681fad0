/*
 * Renders an order list where the integer state 0–8 picks the status text and which action buttons
 * show. Each row also shows shop name, formatted add time, child count, total price and freight.
 * The two action buttons are child clicks, so the hosting screen decides what they do. A nested
 * list shows the order's child items, and tapping one opens a detail screen chosen by state, keyed
 * by the order id.
 */
package com.example.administrator.headpointclient.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.activity.OutOrderDetailActivity;
import com.example.administrator.headpointclient.activity.OutOrderDetailMapActivity;
import com.example.administrator.headpointclient.bean.ItemOutGoingOrderBean;
import com.example.administrator.headpointclient.utils.Utils;

import java.util.List;

public class ItemOutGoingOrderAdapter extends BaseQuickAdapter<ItemOutGoingOrderBean, BaseViewHolder> {

    /**
     * Used for the nested layout manager and to start detail screens, so it should be an Activity
     * context.
     */
    private Context context;

    public ItemOutGoingOrderAdapter(@Nullable List<ItemOutGoingOrderBean> data, Context context) {
        super(R.layout.item_out_order_recycler, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemOutGoingOrderBean item) {
        helper.setText(R.id.item_out_order_name, item.getShop_name())
                .setText(R.id.item_out_order_time, Utils.time(String.valueOf(item.getAdd_time())))
                .setText(R.id.item_out_order_total_num, "共" + item.get_child().size() + "件")
                .setText(R.id.item_out_order_total_price, "￥" + item.getTot_price())
                .setText(R.id.item_out_order_freight, "(含运费 ￥" + item.getFreight() + ")")
                .addOnClickListener(R.id.item_out_order_one_tv)
                .addOnClickListener(R.id.item_out_order_two_tv);
        TextView stateTv = helper.getView(R.id.item_out_order_state);
        RelativeLayout bottomRe = helper.getView(R.id.item_out_order_bottom_re);
        TextView yelloTv = helper.getView(R.id.item_out_order_one_tv);
        TextView darkTv = helper.getView(R.id.item_out_order_two_tv);
        // Rows are recycled, so each state sets the visibility it needs. States 3, 4, 6, 7 and 8
        // hide the whole bottom bar, so the buttons inside keep old values unseen. A code outside
        // 0–8 matches no case, and the row keeps whatever status and bar the recycled view last
        // showed.
        switch (item.getState()) {
            case 0:
                bottomRe.setVisibility(View.VISIBLE);
                yelloTv.setVisibility(View.VISIBLE);
                darkTv.setVisibility(View.GONE);
                yelloTv.setText("去付款");
                stateTv.setText("待付款");
                break;
            case 1:
                stateTv.setText("已付款");
                bottomRe.setVisibility(View.VISIBLE);
                darkTv.setVisibility(View.GONE);
                yelloTv.setVisibility(View.VISIBLE);
                yelloTv.setText("取消订单");
                break;
            case 2:
                stateTv.setText("商家已接单");
                bottomRe.setVisibility(View.VISIBLE);
                darkTv.setVisibility(View.GONE);
                yelloTv.setVisibility(View.VISIBLE);
                yelloTv.setText("申请退款");
                break;
            case 3:
                bottomRe.setVisibility(View.GONE);
                stateTv.setText("跑腿已接单");
                break;
            case 4:
                stateTv.setText("已取货");
                bottomRe.setVisibility(View.GONE);
                break;
            case 5:
                stateTv.setText("已完成");
                bottomRe.setVisibility(View.VISIBLE);
                darkTv.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps the review button's space, so the refund button
                // stays in place once a review exists.
                if (item.getIs_evaluate() == 0){
                    yelloTv.setVisibility(View.VISIBLE);
                    yelloTv.setText("去评价");
                }else {
                    yelloTv.setVisibility(View.INVISIBLE);
                }
                darkTv.setText("申请退款");
                break;
            case 6:
                stateTv.setText("已过期");
                bottomRe.setVisibility(View.GONE);
                break;
            case 7:
                stateTv.setText("退款中");
                bottomRe.setVisibility(View.GONE);
                break;
            case 8:
                stateTv.setText("已退款");
                bottomRe.setVisibility(View.GONE);
                break;
        }
        RecyclerView recyclerView = helper.getView(R.id.item_out_order_recycle);
        // A new child adapter and layout manager are built on every bind, fed directly from the
        // order's child list.
        ItemOutGoingOrderRecycleAdapter mAdapter = new ItemOutGoingOrderRecycleAdapter(item.get_child());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only states 3 and 4 open the map detail screen; every other state, 0–2 included,
                // opens the plain detail screen, so the 5–8 branch and the default do the same
                // thing.
                switch (item.getState()) {
                    case 3:
                    case 4:
                        Intent intent = new Intent(context, OutOrderDetailMapActivity.class);
                        intent.putExtra("orderId", item.getId());
                        context.startActivity(intent);
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        Intent intent2 = new Intent(context, OutOrderDetailActivity.class);
                        intent2.putExtra("orderId", item.getId());
                        context.startActivity(intent2);
                        break;
                    default:
                        Intent intent3 = new Intent(context, OutOrderDetailActivity.class);
                        intent3.putExtra("orderId", item.getId());
                        context.startActivity(intent3);
                        break;
                }
            }

        });
    }
}
